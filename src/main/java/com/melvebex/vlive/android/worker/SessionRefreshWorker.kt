/*
 * Worker that renews the session and then reschedules itself. A null result from
 * refreshUserSession fails the work. Otherwise the next run is queued for the number of seconds
 * left until prefManager.sessionExpiry. Factory builds the worker with the injected preferences
 * and handler.
 */
package com.melvebex.vlive.android.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.api.db.PrefManager
import com.api.request.handler.SessionApiHandler
import com.melvebex.vlive.android.util.WorkManagerRequestHelper
import com.melvebex.vlive.android.util.convertExpirytimeToSec
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

/**
 * Renews the user session token and schedules the next renewal from its expiry.
 */
class SessionRefreshWorker(
    private val prefManager: PrefManager,
    private val sessionApiHandler: SessionApiHandler,
    appContext: Context,
    workerParams: WorkerParameters
) : Worker(appContext, workerParams) {

    // doWork runs on WorkManager's background thread, so it may wait for the request.
    override fun doWork(): Result {
        // runBlocking returns the handler's result, and the elvis ends the work on null before
        // anything is rescheduled.
        runBlocking { sessionApiHandler.refreshUserSession() } ?: return Result.failure()
        WorkManagerRequestHelper.sessionRefreshWorker(applicationContext,
            convertExpirytimeToSec(prefManager.sessionExpiry))
        return Result.success()
    }

    class Factory @Inject constructor(
        private val prefManager: PrefManager,
        private val sessionApiHandler: SessionApiHandler
    ) : InjectWorkerFactory {
        override fun create(appContext: Context, params: WorkerParameters): Worker =
            SessionRefreshWorker(prefManager, sessionApiHandler, appContext, params)
    }
}
