/*
 * Runs the app's workers, a push message and the analytics tracker against the server and handlers
 * that HandlerTest wires. run() builds WorkerParameters by hand with same-thread executors and the
 * app's worker factory. It then runs doWork off the main thread while pumping the main looper. The
 * refresh tests check the stored token and the next unique work in WorkManager. The payment test
 * follows a store payment from retry to success, and the remaining tests check the DRM worker's
 * output, the stored notification and the last analytics event.
 */
package com.melvebex.vlive.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.work.Data
import androidx.work.ForegroundInfo
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker.Result
import androidx.work.ProgressUpdater
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.api.db.UserAvailabilityCheck
import com.api.jwt
import com.api.model.content.Content
import com.api.model.content.ContentPackage
import com.api.model.payment.PaymentInit
import com.api.model.payment.PaymentInitQuery
import com.api.model.payment.Subscription
import com.api.model.payment.TransactionPurpose
import com.api.model.payment.credentials.InAppCredential
import com.api.request.handler.HandlerTest
import com.api.request.handler.PaymentApiHandler
import com.api.request.handler.SubscriptionApiHandler
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.melvebex.api.ApiError
import com.melvebex.vlive.android.firebase.FirebaseContract
import com.melvebex.vlive.android.tools.pump
import com.melvebex.vlive.android.firebase.VLiveMessagingService
import com.melvebex.vlive.android.tracker.AnalyticsProvider
import com.melvebex.vlive.android.util.WorkManagerRequestHelper
import com.melvebex.vlive.android.worker.AuthRefreshWorker
import com.melvebex.vlive.android.worker.DrmLicenseDownloadWorker
import com.melvebex.vlive.android.worker.PaymentRetryWorker
import com.melvebex.vlive.android.worker.SessionRefreshWorker
import java.util.UUID
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric

/** The workers (built by the app's worker factory), push messages and the analytics tracker chain. */
class BackgroundWorkTest : HandlerTest() {

    /**
     * The Robolectric application is cast to BaseApp, which holds the worker factory and the
     * database.
     */
    private val app get() = context as BaseApp

    /** Runs the worker class as WorkManager would, through the app's worker factory. */
    private fun run(worker: Class<out Worker>, input: Data = Data.EMPTY): Result {
        // The direct executor runs each task on the calling thread, so the background and task
        // executors need no threads of their own.
        val direct = Executor { it.run() }
        // Progress and foreground updates are answered with an already completed future, so a
        // worker that reports either does not wait.
        val done = { SettableFuture.create<Void>().apply { set(null) } }
        val params = WorkerParameters(UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, direct,
            WorkManagerTaskExecutor(direct), app.workerFactory,
            object : ProgressUpdater { override fun updateProgress(c: Context, id: UUID, data: Data) = done() },
            object : ForegroundUpdater { override fun setForegroundAsync(c: Context, id: UUID, info: ForegroundInfo) = done() })
        // The app's factory is asked for the worker by class name, with WorkManager's default
        // creation as the fallback. The result is cast to Worker.
        val created = app.workerFactory.createWorkerWithDefaultFallback(context, worker.name, params) as Worker
        // As WorkManager runs it: off the main thread, which goes on taking the answers that reach it.
        val result = CompletableFuture.supplyAsync { created.doWork() }
        // pump keeps the main looper turning for up to 70 000 ms, or until doWork has finished.
        // get() then returns its result or rethrows its failure.
        pump(70_000) { result.isDone }
        return result.get()
    }

    /**
     * Blocks on WorkManager's future and returns the state of each work item enqueued under the
     * unique name.
     */
    private fun queued(name: String) = WorkManager.getInstance(context).getWorkInfosForUniqueWork(name).get().map { it.state }

    @Test
    fun authRefreshStoresTheNewTokenAndQueuesTheNext() {
        val old = prefManager.deviceJWT
        // The pause lets the worker's new token differ from the one wire() stored.
        Thread.sleep(1100)
        assertEquals(Result.success(), run(AuthRefreshWorker::class.java))
        assertNotEquals(old, prefManager.deviceJWT)
        // Exactly one next refresh must be enqueued under refresh_auth_tag.
        assertEquals(listOf(WorkInfo.State.ENQUEUED), queued("refresh_auth_tag"))
    }

    @Test
    fun sessionRefreshStoresTheNewSessionAndQueuesTheNext() {
        login()
        val old = prefManager.sessionJWT
        Thread.sleep(1100)
        assertEquals(Result.success(), run(SessionRefreshWorker::class.java))
        assertNotEquals(old, prefManager.sessionJWT)
        assertEquals(listOf(WorkInfo.State.ENQUEUED), queued("refresh_token_tag"))
        // A logout cancels the queued refresh.
        WorkManagerRequestHelper.cancelSessionRefreshWorkManager(context)
        // The work stays listed under its unique name, now as CANCELLED.
        assertEquals(listOf(WorkInfo.State.CANCELLED), queued("refresh_token_tag"))
    }

    @Test
    fun paymentRetryFollowsAStoreBillingPaymentUntilPaid() {
        login()
        val subscription = ok<Subscription> { s, e ->
            SubscriptionApiHandler(prefManager, retrofit, appDatabase, UserAvailabilityCheck())
                .createSubscription(TransactionPurpose.SUBSCRIPTION, "basic-monthly", null, null, null, s, e)
        }
        val query = PaymentInitQuery("MOBILE", "SUBSCRIPTION", "ONLINE", "").setSubscription(subscription)
        val init = ok<PaymentInit> { s, e ->
            PaymentApiHandler(retrofit, prefManager, appDatabase).paymentInit("GOOGLE", query, s) { e(ApiError(it.code, it.reason)) }
        }
        val firebase = FirebaseContract(context, appDatabase, prefManager)
        // Records the in-app payment through FirebaseContract, so PaymentRetryWorker has a pending
        // payment to follow.
        firebase.createFirePayment(init.data as InAppCredential, "GOOGLE_PAY_COMPLETED", "ONLINE", "GOOGLE")

        // While the server has the reference unpaid, the worker asks for a retry. After markPaid
        // it succeeds, and getPaymentList must report nothing left.
        assertEquals(Result.retry(), run(PaymentRetryWorker::class.java))
        server.markPaid(init.referenceId)
        assertEquals(Result.success(), run(PaymentRetryWorker::class.java))
        var left: Any? = null
        firebase.getPaymentList({ left = it })
        assertNull(left)
    }

    @Test
    fun drmLicenseDownloadKeepsTheOfflineToken() {
        login()
        val content = Content(objectid = "m-1001", listDetails = listOf(ContentPackage("pk-m-1001", listOf("av-free"))))
        val result = run(DrmLicenseDownloadWorker::class.java, DrmLicenseDownloadWorker.createInputData(content))
        // Only the result class is compared, because Success carries output data. The DRM_TOKEN
        // output is a JWT whose objectid claim must be m-1001.
        assertEquals(Result.success()::class, result::class)
        val token = (result as Result.Success).outputData.getString(DrmLicenseDownloadWorker.DRM_TOKEN)
        assertEquals("m-1001", jwt(token)!!.getClaim("objectid").asString())
    }

    @Test
    fun aPushMessageBecomesANotificationOfTheSubscriber() {
        login()
        val push = Bundle().apply {
            putString("title", "New episode")
            putString("message", "Episode 2 is out")
            putString("action", "view")
            putString("contentid", "e-2")
        }
        // The intent extras carry the push fields into the started service. Afterwards exactly one
        // notification must be stored, with action VIEW and JSON data that keeps contentid.
        Robolectric.buildService(VLiveMessagingService::class.java, Intent().putExtras(push)).create().startCommand(0, 1)
        val notification = app.appDatabase.getNotification().value!!.single()
        assertEquals("New episode", notification.title)
        assertEquals("VIEW", notification.action.name)
        assertEquals("e-2", com.google.gson.Gson().fromJson(notification.data, Map::class.java)["contentid"])
    }

    @Test
    fun aTrackedEventReachesTheAnalyticsSdk() {
        AnalyticsProvider.getInstance()!!.tracker!!.signUpEvent("EMAIL", "Success", null, EMAIL, null, "Viewer",
            null, null, "30", "M", null)
        // The last event recorded through Firebase.analytics must be sign_up, with EMAIL under
        // email.
        val (name, params) = Firebase.analytics.events.last()
        assertEquals("sign_up", name)
        assertEquals(EMAIL, params!!.getString("email"))
    }
}
