/*
 * Contract of the country picker: the view shows progress, the list or an error; fetching is a
 * suspend call in both presenter and repository.
 */
package com.melvebex.vlive.android.ui.login.country_code_selection.mvp

import com.api.model.Country
import com.melvebex.api.ApiError
import com.melvebex.arc.core.mvp.BasePresenter
import com.melvebex.arc.core.mvp.BaseRepository
import com.melvebex.arc.core.mvp.BaseView

interface CountrySelectionContract {

    interface View : BaseView {
        fun showProgress()
        fun dismissProgress()
        fun bindCountry(list: List<Country>)
        fun apiError(error: ApiError)
    }

    interface Presenter : BasePresenter<View> {
        suspend fun fetchCountryList()
    }

    interface Repository : BaseRepository<Presenter> {
        /**
         * The callbacks are suspend functions too, so an implementation may invoke them from
         * inside its coroutine.
         */
        suspend fun fetchCountryList(success: suspend (List<Country>) -> Unit, error: suspend (ApiError) -> Unit)
    }
}
