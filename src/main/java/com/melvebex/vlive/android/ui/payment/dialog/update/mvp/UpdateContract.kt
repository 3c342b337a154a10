package com.melvebex.vlive.android.ui.payment.dialog.update.mvp

import com.api.model.Country
import com.melvebex.api.ApiError
import com.melvebex.arc.core.mvp.BasePresenter
import com.melvebex.arc.core.mvp.BaseRepository
import com.melvebex.arc.core.mvp.BaseView

/** Contract of the sheet that asks for an e-mail or a mobile number before paying. */
interface UpdateContract {

    interface View : BaseView {
        fun init()
        fun showProgress()
        fun dismissProgress()
        fun onError(apiError: ApiError)
        fun updatedMobileNo(mobileNo: String)
    }

    interface Presenter : BasePresenter<View> {
        /** The number with the dial code of the user's country in front. */
        suspend fun getMobileNoWithCountryCode(mobileNo: String)
    }

    interface Repository : BaseRepository<Presenter> {
        fun getCountryCode(): String
        suspend fun fetchCountry(success: suspend (List<Country>) -> Unit, error: suspend (ApiError) -> Unit)
    }
}
