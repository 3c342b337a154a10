package com.melvebex.vlive.android.base.module

import android.content.Context
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import com.api.db.AppDatabase
import com.api.db.PrefManager
import com.api.db.UserAvailabilityCheck
import com.google.android.gms.cast.framework.CastContext
import com.melvebex.arc.core.mvp.BasePresenter
import com.melvebex.arc.mvp.BaseActivity
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.firebase.FirebaseAuthHandler
import com.melvebex.vlive.android.ui.load.LoadDialog
import com.melvebex.vlive.android.util.callLoginActivity
import com.melvebex.vlive.android.util.callMainActivity
import com.melvebex.vlive.android.util.connection.ConnectivityViewModel
import dagger.Lazy
import javax.inject.Inject

/**
 * Base of the app's MVP activities: the presenter (BaseActivity) and the app-wide objects every
 * screen uses.
 */
abstract class VLiveActivity<P : BasePresenter<*>> : BaseActivity<P>() {

    @Inject
    lateinit var castContext: Lazy<CastContext>

    @Inject
    lateinit var userAvailability: UserAvailabilityCheck

    @Inject
    lateinit var appDatabase: AppDatabase

    @Inject
    lateinit var firebaseAuthHandler: FirebaseAuthHandler

    @Inject
    lateinit var prefManager: PrefManager

    val loadDialog: LoadDialog by lazy { LoadDialog(this) }

    /** Scoped to the activity, so its fragments share the same connectivity state. */
    private val connectivityViewModel by viewModels<ConnectivityViewModel>()

    fun registerConnectionObserver(observer: (Boolean) -> Unit) {
        connectivityViewModel.getConnectivityLiveData().observe(this) { observer(it) }
    }

    /** Tells the user why the session ends; signing out follows the dialog's button. */
    fun showAlertDialogForceLogout(message: String, context: Context) {
        AlertDialog.Builder(context)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(R.string.ok) { _, _ -> forceLogout() }
            .show()
    }

    /**
     * Ends the session on this device (the server has already ended it) and starts again at the
     * main screen; with openLogin, at the login screen on top of it, unless the account was deleted.
     */
    fun forceLogout(openLogin: Boolean = false, accountDeleted: Boolean = false) {
        appDatabase.deleteSubscriber()
        prefManager.setSessionJWT(null)
        userAvailability.clear()
        callMainActivity(this)
        if (openLogin && !accountDeleted) callLoginActivity(this)
        finishAffinity()
    }

    fun isCastSessionAvailable(): Boolean =
        initRmClient()?.sessionManager?.currentCastSession?.isConnected == true

    /** The cast context, or null where casting is not available. */
    fun initRmClient(): CastContext? = try {
        castContext.get()
    } catch (e: Exception) {
        null
    }
}
