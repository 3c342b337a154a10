/*
 * Schedules, observes and cancels background work through WorkManager for DRM license downloads,
 * payment retries, session refreshes and auth refreshes. Scheduling methods build one-time
 * requests and either enqueue them plainly under a tag, so repeated calls add more work, or as
 * unique work with REPLACE, so a new request supersedes a pending one of the same name. Cancel
 * methods first run a blocking state query and cancel by tag or unique name only when something is
 * RUNNING or ENQUEUED. Most entry points do nothing on a null context, but workerResult and
 * isWorkScheduled throw on one.
 */
package com.melvebex.vlive.android.util

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkRequest

import com.api.model.content.Content
import com.api.model.content.Orientation
import com.melvebex.vlive.android.worker.AuthRefreshWorker
import com.melvebex.vlive.android.worker.DrmLicenseDownloadWorker
import com.melvebex.vlive.android.worker.PaymentRetryWorker
import com.melvebex.vlive.android.worker.SessionRefreshWorker

import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit

object WorkManagerRequestHelper {
    /**
     * Tag for every payment retry with a non-zero delay; paymentRetry and
     * cancelPaymentRetryWorkManager must agree on it.
     */
    private const val PAYMENT_5MIN_REFRESHTAG = "paymentRetry5MinTag"

    /**
     * Needs a connected network and a battery that is not low, so session and auth refreshes also
     * wait out low battery, unlike the payment and license jobs.
     */
    @JvmStatic
    private val constraints: Constraints = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .setRequiresBatteryNotLow(true)
        .build()


    @JvmStatic
    private fun enqueue(context: Context, workRequest: WorkRequest) {
        WorkManager.getInstance(context).enqueue(workRequest)
    }

    /**
     * Builds a new network-only Constraints on each call, with no battery requirement.
     */
    @JvmStatic
    private fun workConstraints(): Constraints =
        Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

    fun downloadLicense(context: Context?, content: Content?, tag: String) {
        context?.let { ctx ->
            content?.let {
                // These changes are made in place, so the caller's Content object is altered as
                // well.
                content.details = null
                content.longDescription = ""
                try {
                    // Posters of any other orientation are dropped; a null poster list stays null.
                    content.poster = content.poster?.filter {
                        it.postertype == Orientation.LANDSCAPE
                                || it.postertype == Orientation.PORTRAIT
                                || it.postertype == Orientation.SQUARE
                    }
                } catch (e: Exception) {
                    // keep the posters unchanged if filtering fails
                }
                // Plain enqueue, so calling twice for the same content queues two downloads; the
                // caller's tag is what workerResult or getWorkInfoLiveData later match on.
                enqueue(
                    ctx, OneTimeWorkRequest.Builder(DrmLicenseDownloadWorker::class.java)
                        .setConstraints(
                            Constraints.Builder()
                                .setRequiredNetworkType(NetworkType.CONNECTED)
                                .build()
                        )
                        .addTag(tag)
                        .setInputData(DrmLicenseDownloadWorker.createInputData(content))
                        .build()
                )
            }
        }
    }

    /**
     * Only work enqueued with the tag "MANUAL_DOWNLOAD_LICENSE" appears here.
     */
    fun workerResult(context: Context?): LiveData<MutableList<WorkInfo>> {
        return WorkManager.getInstance(context!!).getWorkInfosByTagLiveData("MANUAL_DOWNLOAD_LICENSE")
    }

    fun paymentRetry(context: Context?, delayDuration: Long) {
        context?.let {
            // Zero gets "paymentRetryTag"; any other delay, for example 10 minutes, still gets the
            // 5-minute tag, so only the delayed variant is reached by
            // cancelPaymentRetryWorkManager.
            val tags = when (delayDuration) {
                0L -> {
                    "paymentRetryTag"
                }
                else -> {
                    PAYMENT_5MIN_REFRESHTAG
                }
            }
            enqueue(
                it, OneTimeWorkRequest.Builder(PaymentRetryWorker::class.java)
                    .setConstraints(workConstraints())
                    .addTag(tags)
                    .setInitialDelay(delayDuration, TimeUnit.MINUTES)
                    .build()
            )
        }
    }

    //------------------------------One time work for the delayed payment retry------------------------------------//
    fun paymentRetryTimeperiod(context: Context?) {
        if (context == null) {
            return
        }
        // No constraints are set, so this retry runs after 30 minutes even without a network.
        val paymentRetryWorkRequest =
            OneTimeWorkRequest.Builder(PaymentRetryWorker::class.java)
                .addTag("paymentRetry30MinTag")
                .setInitialDelay(30, TimeUnit.MINUTES)
                .build()

        // REPLACE cancels any pending request under this name, so each call restarts the 30-minute
        // countdown.
        WorkManager.getInstance(context)
            .enqueueUniqueWork(
                "30MINUTESDELAY",
                ExistingWorkPolicy.REPLACE,
                paymentRetryWorkRequest
            )
    }


    fun cancelPaymentRetryWorkManager(context: Context?) {
        if (context == null) {
            return
        }
        // The 5-minute and 30-minute work are each checked and cancelled independently.
        if (isWorkScheduled(context, PAYMENT_5MIN_REFRESHTAG)) {
            WorkManager.getInstance(context).cancelAllWorkByTag(PAYMENT_5MIN_REFRESHTAG)

        }
        // The 30-minute request is unique under "30MINUTESDELAY", but it also carries this tag, so
        // cancelling by tag reaches it.
        if (isWorkScheduled(context, "paymentRetry30MinTag")) {
            WorkManager.getInstance(context).cancelAllWorkByTag("paymentRetry30MinTag")

        }
    }

    /**
     * Returns null when either argument is null; otherwise it observes work whose tag equals the
     * content id.
     */
    fun getWorkInfoLiveData(context: Context?, contentId: String?): LiveData<MutableList<WorkInfo>>? {
        if (context == null || contentId == null) {
            return null
        }
        return WorkManager.getInstance(context).getWorkInfosByTagLiveData(contentId)

    }


    /**
     * Blocks the calling thread until WorkManager answers. It returns true if any work with the
     * tag is RUNNING or ENQUEUED; BLOCKED, finished or cancelled work counts as not scheduled. If
     * the query fails, it prints the error and returns false.
     */
    fun isWorkScheduled(context: Context?, tag: String): Boolean {

        val instance = WorkManager.getInstance(context!!)
        val statuses = instance.getWorkInfosByTag(tag)
        try {
            var running = false
            val workInfoList = statuses.get()
            for (workInfo in workInfoList) {
                val state = workInfo.state
                // Keeps iterating after a match; the result is the OR over every entry.
                running = running || state == WorkInfo.State.RUNNING || state == WorkInfo.State.ENQUEUED
            }
            return running
        } catch (e: ExecutionException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        return false
    }


    //Session Refresh Work Manager
    /**
     * Creating Refresh Request after the given delay in seconds
     */
    fun sessionRefreshWorker(context: Context?, delayDuration: Long) {
        if (context == null) {
            return
        }
        // The delay is in seconds, so 3600 runs the refresh about an hour later once the
        // constraints hold.
        val work = OneTimeWorkRequest.Builder(SessionRefreshWorker::class.java)
            .setConstraints(constraints)
            .setInitialDelay(delayDuration, TimeUnit.SECONDS)
            .build()
        // REPLACE means a later call discards the pending refresh and starts a fresh delay.
        WorkManager.getInstance(context)
            .enqueueUniqueWork(
                "refresh_token_tag",
                ExistingWorkPolicy.REPLACE,
                work
            )
    }


    //Session Refresh Work Manager
    fun cancelSessionRefreshWorkManager(context: Context?) {
        if (context == null) {
            return
        }
        // Looks up by unique work name, not by tag, because this request was enqueued without a
        // tag.
        if (isUniqueWorkScheduled(context, "refresh_token_tag")) {
            WorkManager.getInstance(context)
                .cancelUniqueWork("refresh_token_tag")
        }
    }


    //Auth Refresh Work Manager
    /**
     * Creating Refresh Request after the given delay in seconds
     */
    fun authRefreshWorker(context: Context?, delayDuration: Long) {
        if (context == null) {
            return
        }
        val work = OneTimeWorkRequest.Builder(AuthRefreshWorker::class.java)
            .setConstraints(constraints)
            .setInitialDelay(delayDuration, TimeUnit.SECONDS)
            .build()
        WorkManager.getInstance(context)
            .enqueueUniqueWork(
                "refresh_auth_tag",
                ExistingWorkPolicy.REPLACE,
                work
            )

    }

    //Auth Refresh Work Manager
    fun cancelAuthRefreshWorkManager(context: Context?) {
        if (context == null) {
            return
        }
        if (isUniqueWorkScheduled(context, "refresh_auth_tag")) {
            WorkManager.getInstance(context)
                .cancelUniqueWork("refresh_auth_tag")
        }
    }

    /**
     * If the query fails, it reports false, so the caller skips cancelling.
     */
    private fun isUniqueWorkScheduled(context: Context, name: String): Boolean {
        return try {
            WorkManager.getInstance(context).getWorkInfosForUniqueWork(name).get().any {
                it.state == WorkInfo.State.RUNNING || it.state == WorkInfo.State.ENQUEUED
            }
        } catch (e: ExecutionException) {
            false
        } catch (e: InterruptedException) {
            false
        }
    }


}
