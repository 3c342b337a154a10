/*
 * The presenter of the stand-alone plans activity; all of its behaviour comes from PresenterImpl.
 */
package com.melvebex.vlive.android.base.stock.mpv

import com.melvebex.arc.core.mvp.PresenterImpl
import javax.inject.Inject

class StockPresenter @Inject constructor(
    private val repository: StockContract.Repository
) : PresenterImpl<StockContract.View>(), StockContract.Presenter
