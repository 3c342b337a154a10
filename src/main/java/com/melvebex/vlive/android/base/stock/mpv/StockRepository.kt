package com.melvebex.vlive.android.base.stock.mpv

import com.api.db.PrefManager
import com.melvebex.arc.core.mvp.RepositoryImpl
import javax.inject.Inject

class StockRepository @Inject constructor(
    private val prefManager: PrefManager
) : RepositoryImpl<StockContract.Presenter>(), StockContract.Repository {

    // Nothing is requested here, so there is nothing to cancel.
    override fun cancel() {}
}
