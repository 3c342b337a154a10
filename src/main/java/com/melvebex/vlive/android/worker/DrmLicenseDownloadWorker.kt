/*
 * Worker that turns a Content passed as JSON into an offline DRM token. createInputData serialises
 * the content and doWork parses it. It then asks DrmApiHandler for a token for the first package
 * and that package's first availability, and blocks on a latch until either callback runs or a
 * minute passes. Factory builds the worker with the injected handler.
 */
package com.melvebex.vlive.android.worker

import android.content.Context
import androidx.work.Data
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.api.model.content.Content
import com.api.request.handler.DrmApiHandler
import com.api.db.PrefManager
import com.google.gson.Gson
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Fetches the offline DRM token that a download's license needs; the token is the work's output
 * under [DRM_TOKEN].
 */
class DrmLicenseDownloadWorker(
    private val drmApiHandler: DrmApiHandler,
    appContext: Context,
    workerParams: WorkerParameters
) : Worker(appContext, workerParams) {

    override fun doWork(): Result {
        // Gson returns null for a null input string, which fails the work at once.
        val content = Gson().fromJson(inputData.getString(CONTENT), Content::class.java) ?: return Result.failure()
        // Stays failure unless the success callback replaces it; the error callback only releases
        // the latch.
        var result = Result.failure()
        val done = CountDownLatch(1)
        val contentPackage = content.listDetails?.firstOrNull()
        drmApiHandler.fetchDrmTokenAsync(content.objectid, contentPackage?.packageid, null,
            contentPackage?.availabilityset?.firstOrNull(), "YES",
            { token -> result = Result.success(workDataOf(DRM_TOKEN to token)); done.countDown() },
            { done.countDown() })
        // A response without a token calls neither callback: the wait then ends by timeout.
        done.await(1, TimeUnit.MINUTES)
        // Read after the latch, so a token set by the callback is seen here; after a timeout it is
        // still failure.
        return result
    }

    class Factory @Inject constructor(
        prefManager: PrefManager,
        private val drmApiHandler: DrmApiHandler
    ) : InjectWorkerFactory {
        override fun create(appContext: Context, params: WorkerParameters): Worker =
            DrmLicenseDownloadWorker(drmApiHandler, appContext, params)
    }

    companion object {
        private const val CONTENT = "content"
        const val DRM_TOKEN = "drmToken"

        /**
         * Stored under the same private key that doWork reads back with Gson.
         */
        fun createInputData(content: Content): Data = workDataOf(CONTENT to Gson().toJson(content))
    }
}
