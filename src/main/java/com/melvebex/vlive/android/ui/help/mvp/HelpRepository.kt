package com.melvebex.vlive.android.ui.help.mvp

import android.os.Handler
import android.os.Looper
import com.api.db.AppDatabase
import com.api.db.PrefManager
import com.api.model.FaqList
import com.api.request.handler.ConfigApiHandler
import com.melvebex.api.ApiError
import com.melvebex.arc.core.mvp.RepositoryImpl
import javax.inject.Inject

class HelpRepository @Inject constructor(
    private val configApiHandler: ConfigApiHandler,
    private val appDatabase: AppDatabase,
    private val prefManager: PrefManager
) : RepositoryImpl<HelpContract.Presenter>(), HelpContract.Repository {

    /** Retrofit answers on the main thread on a device, on OkHttp's threads on a plain JVM: the view work goes to main. */
    private val main = Handler(Looper.getMainLooper())

    override fun cancel() {
    }

    /** The FAQ from the config's faqUrl. */
    override fun getFaq(success: (FaqList) -> Unit, error: (ApiError) -> Unit) {
        configApiHandler.getFaq(prefManager.appConfig?.faqUrl, { main.post { success(it) } }, { main.post { error(it) } })
    }
}
