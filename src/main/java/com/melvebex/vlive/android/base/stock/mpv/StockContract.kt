package com.melvebex.vlive.android.base.stock.mpv

import com.melvebex.arc.core.mvp.BasePresenter
import com.melvebex.arc.core.mvp.BaseRepository
import com.melvebex.arc.core.mvp.BaseView

/**
 * Contract of the stand-alone activity that hosts the plans screen.
 */
interface StockContract {
    interface View : BaseView

    interface Presenter : BasePresenter<View>

    interface Repository : BaseRepository<Presenter>
}
