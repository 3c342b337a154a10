/*
 * Confirmation dialog whose logout button starts the presenter's logout, while the presenter
 * drives the shared load dialog through showProgress and dismissProgress. On success it clears
 * userAvailability, tells the hosting BaseMainActivity, and closes itself. On error it shows the
 * reason as a toast and stays open, so the user can retry or cancel.
 */
package com.melvebex.vlive.android.ui.setting.logout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melvebex.api.ApiError
import com.melvebex.core.extensions.toast
import com.melvebex.vlive.android.base.module.VLiveDialogFragment
import com.melvebex.vlive.android.databinding.DialogLogoutBinding
import com.melvebex.vlive.android.ui.load.dismissProgress
import com.melvebex.vlive.android.ui.load.showProgress
import com.melvebex.vlive.android.ui.main.BaseMainActivity
import com.melvebex.vlive.android.ui.setting.logout.mvp.LogoutContract

/**
 * Asks before logging out; logout ends the session and the main screen then shows the guest state.
 */
class LogoutDialog : VLiveDialogFragment<LogoutContract.Presenter>(), LogoutContract.View {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogLogoutBinding.inflate(inflater, container, false)
        binding.buttonCancel.setOnClickListener { dismiss() }
        binding.buttonLogout.setOnClickListener { presenter().logout() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter().attach(this)
    }

    override fun showProgress() = loadDialog.showProgress()

    override fun dismissProgress() = loadDialog.dismissProgress()

    override fun onLogoutSuccess() {
        userAvailability.clear()
        (activity as? BaseMainActivity)?.onLogoutSuccess()
        dismiss()
    }

    override fun onError(apiError: ApiError) = context.toast(apiError.reason)
}
