package com.melvebex.player.exo

import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.ui.DownloadNotificationHelper

/**
 * Holds the download set-up the app gives the player library once at start-up.
 */
class PlayerComponent private constructor(val configuration: Configuration) {

    class Configuration(
        val downloadManager: DownloadManager,
        val downloadNotificationHelper: DownloadNotificationHelper,
        val downloadNotificationChannelId: String?
    )

    companion object {
        private var instance: PlayerComponent? = null

        fun init(configuration: Configuration) {
            instance = PlayerComponent(configuration)
        }

        /**
         * Throws NullPointerException until init() has run.
         */
        fun getInstance(): PlayerComponent = instance!!
    }
}
