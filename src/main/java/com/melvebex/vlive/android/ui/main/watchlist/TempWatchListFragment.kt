package com.melvebex.vlive.android.ui.main.watchlist

// TEMP stand-in (main9) so that the main screen builds; the owner of this area replaces it with the real class.
class WatchListFragment : androidx.fragment.app.Fragment() {
    companion object {
        fun newInstance() = WatchListFragment()
    }
}
