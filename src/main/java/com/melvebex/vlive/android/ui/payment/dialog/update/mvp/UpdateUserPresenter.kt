/*
 * Adds the user's country dial code to a mobile number. The presenter shows progress, asks the
 * repository for the country list and picks the country whose code matches the stored country
 * code, ignoring case. It then hands the new number, or the error, to the view on Main.
 */
package com.melvebex.vlive.android.ui.payment.dialog.update.mvp

import com.melvebex.arc.core.mvp.PresenterImpl
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.withContext

class UpdateUserPresenter @Inject constructor(private val repository: UpdateContract.Repository) :
    PresenterImpl<UpdateContract.View>(), UpdateContract.Presenter {

    override fun attach(view: UpdateContract.View) {
        super.attach(view)
        view.init()
    }

    override fun detach() {
        repository.cancel()
        super.detach()
    }

    override suspend fun getMobileNoWithCountryCode(mobileNo: String) {
        withContext(Main) { view()?.showProgress() }
        repository.fetchCountry({ countries ->
            val dialCode = countries.firstOrNull { it.code.equals(repository.getCountryCode(), ignoreCase = true) }?.dial_code
            withContext(Main) {
                view()?.dismissProgress()
                // A number that already starts with "+" passes unchanged, and so does one with no
                // matching country. Otherwise the dial code goes in front, so dial_code "+973" and
                // "3333" give "+9733333".
                view()?.updatedMobileNo(if (dialCode == null || mobileNo.startsWith("+")) mobileNo else "$dialCode$mobileNo")
            }
        }, {
            withContext(Main) {
                view()?.dismissProgress()
                view()?.onError(it)
            }
        })
    }
}
