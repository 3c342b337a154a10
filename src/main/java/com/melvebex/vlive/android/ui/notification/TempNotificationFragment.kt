package com.melvebex.vlive.android.ui.notification

// TEMP stand-in (main9) so that the main screen builds; the owner of this area replaces it with the real class.
class NotificationFragment : androidx.fragment.app.Fragment() {
    companion object {
        fun newInstance() = NotificationFragment()
    }
}
