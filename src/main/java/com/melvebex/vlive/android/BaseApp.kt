package com.melvebex.vlive.android

import androidx.work.Configuration
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.ui.DownloadNotificationHelper
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.melvebex.player.exo.PlayerComponent
import java.io.File
import java.util.concurrent.Executors
import androidx.work.WorkManager
import com.api.db.AppDatabase
import com.api.db.PrefManager
import com.api.db.UserAvailabilityCheck
import com.api.model.content.Content
import com.api.request.handler.DrmApiHandler
import com.melvebex.arc.core.inject.modules.AppModule
import com.melvebex.vlive.android.injection.component.DaggerAppComponent
import com.melvebex.vlive.android.tracker.AnalyticsProvider
import com.melvebex.vlive.android.tracker.BranchIOTracker
import com.melvebex.vlive.android.tracker.CleverTapTracker
import com.melvebex.vlive.android.tracker.EmptyTracker
import com.melvebex.vlive.android.tracker.FirebaseTracker
import com.melvebex.vlive.android.tracker.MobiAnalyticsTracker
import com.melvebex.vlive.android.worker.DaggerWorkerFactory
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication
import javax.inject.Inject
import javax.inject.Provider

/**
 * The manifest's Application: builds the app component, which injects it and every screen, and
 * hands the injected worker factory to WorkManager.
 */
open class BaseApp : DaggerApplication() {

    @Inject
    lateinit var workerFactory: DaggerWorkerFactory

    @Inject
    lateinit var prefManager: Provider<PrefManager>

    @Inject
    lateinit var userAvailability: UserAvailabilityCheck

    @Inject
    lateinit var appDatabase: AppDatabase

    @Inject
    lateinit var drmApiHandler: DrmApiHandler

    /** The content being shared, for ShareMediumInformation to report with the chosen app; null for an app share. */
    var shareContent: Content? = null

    override fun applicationInjector(): AndroidInjector<out DaggerApplication> =
        DaggerAppComponent.builder().appModule(AppModule(this)).build()

    override fun onCreate() {
        super.onCreate()
        // No manifest merging here, so WorkManager's own initializer is absent: it starts here,
        // once per process (a host such as Robolectric creates the Application again in one).
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(this, Configuration.Builder().setWorkerFactory(workerFactory).build())
        }
        // The tracker chain: each tracker sends the events it knows to its SDK and hands the others on.
        AnalyticsProvider.init(FirebaseTracker(this, userAvailability, prefManager, appDatabase,
            CleverTapTracker(this, userAvailability, BranchIOTracker(this, userAvailability))))
        initDownloads()
    }

    /**
     * The download set-up the player library's download service and the downloads screen use.
     */
    private fun initDownloads() {
        val databaseProvider = StandaloneDatabaseProvider(this)
        val cache = SimpleCache(File(filesDir, "downloads"), NoOpCacheEvictor(), databaseProvider)
        val downloadManager = DownloadManager(this, databaseProvider, cache, DefaultHttpDataSource.Factory(),
            Executors.newFixedThreadPool(2))
        PlayerComponent.init(PlayerComponent.Configuration(downloadManager,
            DownloadNotificationHelper(this, DOWNLOAD_CHANNEL), DOWNLOAD_CHANNEL))
    }

    /**
     * Adds the in-house analytics tracker in front of the current tracker chain, once.
     */
    fun initializeMobiAnalytics() {
        val tracker = AnalyticsProvider.getInstance()?.tracker
        if (tracker !is MobiAnalyticsTracker) {
            AnalyticsProvider.init(MobiAnalyticsTracker(tracker ?: EmptyTracker()))
        }
    }

    companion object {
        private const val DOWNLOAD_CHANNEL = "download_channel"
    }
}
