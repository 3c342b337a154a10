package com.melvebex.vlive.android.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.api.db.AppDatabase
import com.api.db.PrefManager
import com.api.model.payment.PaymentStatusMonitor
import com.api.model.plan.PaidStatus
import com.api.request.handler.PaymentApiHandler
import com.api.request.handler.SubscriptionApiHandler
import com.melvebex.vlive.android.firebase.FirebaseContract
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

/**
 * Runs after a payment (at once, or 5 or 30 minutes later). A store-billing payment left in the
 * payment record is followed up: its status is fetched, and the work is retried while it is
 * neither paid nor failed; a paid one leaves the record. Then the subscriber's plans are reloaded,
 * so a subscription the payment activated reaches the app. Retried while the plans cannot be read.
 */
class PaymentRetryWorker(
    private val appDatabase: AppDatabase,
    private val paymentApiHandler: PaymentApiHandler,
    private val firebaseContract: FirebaseContract,
    private val subscriptionApiHandler: SubscriptionApiHandler,
    appContext: Context,
    workerParams: WorkerParameters
) : Worker(appContext, workerParams) {

    override fun doWork(): Result {
        if (!appDatabase.isLoggedIn()) return Result.success()
        pendingPayment()?.paymentid?.let { paymentId ->
            var status: String? = null
            runBlocking { paymentApiHandler.getPaymentStatus(paymentId.toString(), { status = it.paymentStatus }, { }) }
            when (status) {
                PaidStatus.PAID.name -> firebaseContract.removeFirePayment()
                PaidStatus.FAILED.name -> return Result.success()
                else -> return Result.retry()
            }
        }
        var result = Result.retry()
        // getSubscribedPlans stores the plans it reads before calling success.
        runBlocking {
            subscriptionApiHandler.getSubscribedPlans(params = null, success = { result = Result.success() },
                apiError = { })
        }
        return result
    }

    private fun pendingPayment(): PaymentStatusMonitor? {
        var payment: PaymentStatusMonitor? = null
        val read = CountDownLatch(1)
        firebaseContract.getPaymentList({ payment = it; read.countDown() }, { read.countDown() })
        read.await(10, TimeUnit.SECONDS)
        return payment
    }

    class Factory @Inject constructor(
        prefManager: PrefManager,
        private val paymentApiHandler: PaymentApiHandler,
        private val appDatabase: AppDatabase,
        private val firebaseContract: FirebaseContract,
        private val subscriptionApiHandler: SubscriptionApiHandler
    ) : InjectWorkerFactory {
        override fun create(appContext: Context, params: WorkerParameters): Worker =
            PaymentRetryWorker(appDatabase, paymentApiHandler, firebaseContract, subscriptionApiHandler, appContext, params)
    }
}
