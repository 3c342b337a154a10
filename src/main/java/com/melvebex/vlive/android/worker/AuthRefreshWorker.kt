/*
 * Refreshes the auth token in the background and, when a new token comes back, schedules the next
 * refresh from the stored expiry, so each successful run queues the one after it. WorkManager's
 * default path only passes a context and parameters, so the nested Factory supplies PrefManager
 * and SessionApiHandler.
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

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class AuthRefreshWorker(private val prefManager: PrefManager,
    private val sessionApiHandler: SessionApiHandler,
                          appContext: Context,
                          workerParams: WorkerParameters
                          ) : Worker(appContext,workerParams) {

    /**
     * Starts as failure and becomes success only when the refresh returns a non-null token, so a
     * null token returns failure and schedules nothing.
     */
    var result : Result = Result.failure()

    override fun doWork(): Result {
        // doWork runs on WorkManager's background thread: it waits for the refresh, so that the
        // result it returns is the refresh's.
        runBlocking(Dispatchers.IO) {
            val newToken = sessionApiHandler.refreshAuthToken(true)
            newToken?.let {
                // The expiry is read after refreshAuthToken has completed, so the next run is
                // scheduled from whatever authExpiry holds at that point.
                WorkManagerRequestHelper.authRefreshWorker(applicationContext,
                    convertExpirytimeToSec(prefManager.authExpiry))
                result = Result.success()
            }
        }

        return result
    }

    /**
     * DaggerWorkerFactory reaches this class through its injected map and calls create for each
     * new AuthRefreshWorker.
     */
    class Factory @Inject constructor(
        private val prefManager: PrefManager,
        private val sessionApiHandler: SessionApiHandler
    ) : InjectWorkerFactory {
        override fun create(appContext: Context, params: WorkerParameters): Worker =
            AuthRefreshWorker(prefManager,sessionApiHandler,appContext,params)
    }

}
