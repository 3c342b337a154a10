package com.melvebex.vlive.android.util

import android.app.Activity

// TEMP stand-in (main9) so that the main screen builds; the owner of this area replaces it with the real class.
fun Activity.startStockActivityForPlan(list: ArrayList<String>?, from: String, requestCode: Int, source: String) {}
