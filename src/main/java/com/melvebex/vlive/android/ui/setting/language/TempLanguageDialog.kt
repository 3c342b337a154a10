package com.melvebex.vlive.android.ui.setting.language

// TEMP stand-in (main9) so that the main screen builds; the owner of this area replaces it with the real class.
class LanguageDialog : androidx.fragment.app.DialogFragment()
