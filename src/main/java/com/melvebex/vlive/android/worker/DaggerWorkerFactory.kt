/*
 * Resolves the requested class name, then prefers the first InjectWorkerFactory whose map key
 * matches. Without one, it calls the class's (Context, WorkerParameters) constructor by
 * reflection. One named class is built as a CoroutineWorker, and an unknown name yields null.
 */
package com.melvebex.vlive.android.worker

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters

import javax.inject.Inject
import javax.inject.Provider

/**
 * A [WorkerFactory] that creates [Worker]s through injected [InjectWorkerFactory] providers,
 * falling back to reflection for workers without one.
 */
class DaggerWorkerFactory @Inject constructor(
    private val workers: Map<Class<out Worker>, @JvmSuppressWildcards Provider<InjectWorkerFactory>>
) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        // An unknown name leaves clazz null, so no factory matches and both reflective branches
        // return null.
        val clazz = try {
            Class.forName(workerClassName)
        } catch (exception: ClassNotFoundException) {
            null
        }

        // isAssignableFrom holds when the key is clazz itself or a subclass of it, so a request
        // for AuthRefreshWorker matches the key AuthRefreshWorker::class.java.
        val factory = workers
            .entries
            .find { clazz != null && clazz.isAssignableFrom(it.key) }
            ?.value

        return when {
            factory != null -> factory.get()?.create(appContext, workerParameters)
            // This class is cast to CoroutineWorker rather than Worker, because asSubclass(Worker)
            // would throw for it.
            workerClassName == "com.melvebex.analytics.api.work.PushWorker" ->
                clazz?.asSubclass(CoroutineWorker::class.java)
                    ?.getConstructor(Context::class.java, WorkerParameters::class.java)
                    ?.newInstance(appContext, workerParameters)
            else -> {
                // asSubclass throws ClassCastException for a non-Worker class, and getConstructor
                // throws NoSuchMethodException when no (Context, WorkerParameters) constructor
                // exists.
                clazz?.asSubclass(Worker::class.java)
                    ?.getConstructor(Context::class.java, WorkerParameters::class.java)
                    ?.newInstance(appContext, workerParameters)
            }
        }
    }
}
