package com.melvebex.vlive.android.ui.main.details

// TEMP stand-in (main9) so that the main screen builds; the owner of this area replaces it with the real class.
class DetailsFragment : androidx.fragment.app.Fragment()
