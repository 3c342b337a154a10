// Stand-in for the Google Cast framework's mini controller fragment (play-services-cast-framework): with no cast
// session ever, it shows nothing.
package com.google.android.gms.cast.framework.media.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

open class MiniControllerFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        View(inflater.context).apply { visibility = View.GONE }
}
