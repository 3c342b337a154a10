package com.melvebex.vlive.android.util

import android.app.Activity
import android.content.Context
import com.api.model.content.Content
import com.google.android.gms.cast.framework.CastContext

// TEMP stand-in (main9) so that the main screen builds; the owner of this area replaces it with the real class.
fun buildMediaQueueItem(content: Content, context: Context, drmToken: String?, sessionJWT: String?, subscriberId: String?): Any? = null

// TEMP stand-in (main9) so that the main screen builds; the owner of this area replaces it with the real class.
fun startCast(context: Context, item: Any?, startPosition: Long, autoPlay: Boolean, castContext: CastContext) {}

// TEMP stand-in (main9) so that the main screen builds; the owner of this area replaces it with the real class.
fun Activity.startStockActivityForPlan(list: ArrayList<String>?, from: String, requestCode: Int, source: String) {}
