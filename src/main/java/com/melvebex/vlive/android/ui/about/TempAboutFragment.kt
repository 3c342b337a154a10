package com.melvebex.vlive.android.ui.about

// TEMP stand-in (main9) so that the main screen builds; the owner of this area replaces it with the real class.
class AboutFragment : androidx.fragment.app.Fragment() {
    companion object {
        @JvmStatic
        fun newInstance() = AboutFragment()
    }
}
