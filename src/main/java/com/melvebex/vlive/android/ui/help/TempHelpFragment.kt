package com.melvebex.vlive.android.ui.help

// TEMP stand-in (main9) so that the main screen builds; the owner of this area replaces it with the real class.
class HelpFragment : androidx.fragment.app.Fragment() {
    companion object {
        fun newInstance() = HelpFragment()
    }
}
