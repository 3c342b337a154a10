/*
 * Adds one map entry per @Binds method, pairing a worker class with its Factory seen as
 * InjectWorkerFactory. A worker whose constructor needs injected arguments must get an entry here
 * under its own class.
 */
package com.melvebex.vlive.android.injection.module

import androidx.work.Worker
import com.melvebex.vlive.android.worker.AuthRefreshWorker
import com.melvebex.vlive.android.worker.DrmLicenseDownloadWorker
import com.melvebex.vlive.android.worker.InjectWorkerFactory
import com.melvebex.vlive.android.worker.PaymentRetryWorker
import com.melvebex.vlive.android.worker.SessionRefreshWorker
import dagger.Binds
import dagger.MapKey
import dagger.Module
import dagger.multibindings.IntoMap
import kotlin.reflect.KClass

/**
 * Dagger sees the KClass value as a Java Class, so the map is keyed by the worker's class. Two
 * bindings with the same key fail the build.
 */
@MapKey
annotation class WorkerKey(val value: KClass<out Worker>)

/**
 * The factories of the workers that take injected arguments, keyed by worker class for
 * DaggerWorkerFactory.
 */
@Module
abstract class WorkerModule {

    @Binds
    @IntoMap
    @WorkerKey(DrmLicenseDownloadWorker::class)
    abstract fun drmLicenseDownloadWorker(factory: DrmLicenseDownloadWorker.Factory): InjectWorkerFactory

    @Binds
    @IntoMap
    @WorkerKey(PaymentRetryWorker::class)
    abstract fun paymentRetryWorker(factory: PaymentRetryWorker.Factory): InjectWorkerFactory

    @Binds
    @IntoMap
    @WorkerKey(SessionRefreshWorker::class)
    abstract fun sessionRefreshWorker(factory: SessionRefreshWorker.Factory): InjectWorkerFactory

    @Binds
    @IntoMap
    @WorkerKey(AuthRefreshWorker::class)
    abstract fun authRefreshWorker(factory: AuthRefreshWorker.Factory): InjectWorkerFactory
}
