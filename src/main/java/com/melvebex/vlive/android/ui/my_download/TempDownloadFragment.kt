package com.melvebex.vlive.android.ui.my_download

// TEMP stand-in (main9) so that the main screen builds; the owner of this area replaces it with the real class.
class DownloadFragment : androidx.fragment.app.Fragment()
