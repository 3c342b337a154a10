package com.melvebex.vlive.android.util

import android.app.Activity
import android.content.Intent
import com.melvebex.vlive.android.base.StockActivity

/**
 * Opens the plans screen on its own for a result under requestCode, offering the plans of
 * planList (all when null); startFrom and source tell the plans screen where it was opened from.
 */
fun Activity.startStockActivityForPlan(planList: ArrayList<String>?, startFrom: String?, requestCode: Int, source: String? = null) {
    startActivityForResult(Intent(this, StockActivity::class.java)
        .putStringArrayListExtra(StockActivity.PLAN_LIST, planList)
        .putExtra(StockActivity.START_FROM, startFrom)
        .putExtra(StockActivity.SOURCE, source), requestCode)
}
