package com.melvebex.vlive.android.base

import android.os.Bundle
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.base.module.VLiveActivity
import com.melvebex.vlive.android.base.stock.mpv.StockContract
import com.melvebex.vlive.android.ui.setting.plan.PlansFragment

/**
 * Shows the plans screen on its own, over the screen that started it for a result (see
 * startStockActivityForPlan); the plans screen sets the result and finishes it.
 */
class StockActivity : VLiveActivity<StockContract.Presenter>(), StockContract.View {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_stock)
        presenter().attach(this)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.stockContainer, PlansFragment.newInstance(
                planList = intent.getStringArrayListExtra(PLAN_LIST),
                startFrom = intent.getStringExtra(START_FROM),
                source = intent.getStringExtra(SOURCE)
            )).commit()
        }
    }

    companion object {
        const val PLAN_LIST = "planlist"
        const val START_FROM = "start_from"
        const val SOURCE = "source"
    }
}
