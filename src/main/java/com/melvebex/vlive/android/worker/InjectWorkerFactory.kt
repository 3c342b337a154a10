package com.melvebex.vlive.android.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

/**
 * Builds a worker whose constructor takes injected arguments besides (Context, WorkerParameters).
 */
interface InjectWorkerFactory {
    fun create(appContext: Context, params: WorkerParameters): Worker
}
