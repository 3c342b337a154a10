package com.melvebex.vlive.android.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.api.db.AppDatabase
import com.api.db.PrefManager
import com.api.request.handler.PaymentApiHandler
import com.api.request.handler.SubscriptionApiHandler
import com.melvebex.vlive.android.firebase.FirebaseContract
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

/**
 * Runs after a payment (at once, or 5 or 30 minutes later): reloads the subscriber's plans, so a
 * subscription the payment activated reaches the app. Retried while the plans cannot be read.
 */
class PaymentRetryWorker(
    private val appDatabase: AppDatabase,
    private val subscriptionApiHandler: SubscriptionApiHandler,
    appContext: Context,
    workerParams: WorkerParameters
) : Worker(appContext, workerParams) {

    override fun doWork(): Result {
        if (!appDatabase.isLoggedIn()) return Result.success()
        var result = Result.retry()
        // getSubscribedPlans stores the plans it reads before calling success.
        runBlocking {
            subscriptionApiHandler.getSubscribedPlans(params = null, success = { result = Result.success() },
                apiError = { })
        }
        return result
    }

    class Factory @Inject constructor(
        prefManager: PrefManager,
        paymentApiHandler: PaymentApiHandler,
        private val appDatabase: AppDatabase,
        firebaseContract: FirebaseContract,
        private val subscriptionApiHandler: SubscriptionApiHandler
    ) : InjectWorkerFactory {
        override fun create(appContext: Context, params: WorkerParameters): Worker =
            PaymentRetryWorker(appDatabase, subscriptionApiHandler, appContext, params)
    }
}
