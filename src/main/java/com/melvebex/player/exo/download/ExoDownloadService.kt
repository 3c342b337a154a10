/*
 * Runs the ExoPlayer download service in the foreground and mirrors each download's progress and
 * state into the offline database. Each foreground refresh writes the current downloads' progress
 * to the DAO and then builds the progress notification from the configuration's helper. The
 * download manager comes from the PlayerComponent configuration, with a listener attached that
 * records each state change in the database. For completed or failed downloads, that listener also
 * posts a separate notification. A completed notification takes its title and tap target from the
 * content JSON stored for that download.
 */
package com.melvebex.player.exo.download

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.scheduler.PlatformScheduler
import com.google.android.exoplayer2.scheduler.Scheduler
import com.google.android.exoplayer2.ui.DownloadNotificationHelper
import com.google.android.exoplayer2.util.NotificationUtil
import com.google.android.exoplayer2.util.Util
import com.melvebex.player.exo.PlayerComponent
import com.melvebex.player.exo.R
import com.melvebex.player.exo.offline.OfflineDatabase

import org.json.JSONObject

/**
 * The arguments are foreground notification id 1, the default update interval, a channel id
 * resolved before the service exists, and the channel name resource; the final 0 passes no channel
 * description resource.
 */
class ExoDownloadService: DownloadService(FOREGROUND_NOTIFICATION_ID,
                                          DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL,
                                          downloadNotificationChannelId(),
                                          R.string.mob_download_notification_channel_name,
                                          0) {

    /**
     * The service itself is the context here, and the listener built in getDownloadManager gets
     * this same instance, so progress and state writes share one DAO.
     */
    private val offlineDatabase = OfflineDatabase(this)

    override fun getDownloadManager(): DownloadManager {
        val configuration = PlayerComponent.getInstance().configuration
        val downloadManager = configuration.downloadManager
        // The first terminal-state id is 2, so completed and failed notifications never reuse the
        // foreground notification id 1.
        downloadManager.addListener(TerminalStateNotificationHelper(
            applicationContext, configuration.downloadNotificationHelper, offlineDatabase, 2))
        return downloadManager
    }

    /**
     * DownloadService calls this on every foreground refresh; progress is stored before the
     * notification is built, so the database tracks the same list that is shown.
     */
    override fun getForegroundNotification(downloads: MutableList<Download>, notMetRequirements: Int): Notification {

        // whenever download progress happens, update db also with download data
        offlineDatabase.offlineDao().updateProgress(downloads)

        return PlayerComponent.getInstance()
            .configuration
            .downloadNotificationHelper
            .buildProgressNotification(this, R.drawable.ic_download_notification,
            null,
            null,
            downloads, notMetRequirements)
    }

    override fun getScheduler(): Scheduler? {
        // PlatformScheduler is only created on API 21 and above; older devices get null and so no
        // scheduler for this service.
        return if (Util.SDK_INT >= 21) PlatformScheduler(this, JOB_ID) else null
    }

    companion object {
        private const val JOB_ID = 1
        private const val FOREGROUND_NOTIFICATION_ID = 1

        /**
         * Reading the id can throw a NullPointerException while PlayerComponent or its
         * configuration is not ready; the fixed channel id is then used.
         */
        private fun downloadNotificationChannelId(): String? {
            return try {
                PlayerComponent.getInstance().configuration.downloadNotificationChannelId
            } catch (e: NullPointerException) {
                "download_channel"
            }
        }
    }

    /**
     * Posts one notification per completed or failed download, taking a new id each time so
     * earlier notifications are not replaced.
     */
    private class TerminalStateNotificationHelper(
        private val context: Context, private val notificationHelper: DownloadNotificationHelper, private val offlineDatabase: OfflineDatabase,
        firstNotificationId: Int
    ) : DownloadManager.Listener {
        private var nextNotificationId: Int = firstNotificationId
        override fun onDownloadChanged(manager: DownloadManager, download: Download, finalException: Exception?) {

            // whenever download state changes, DB state is also updated
            offlineDatabase.offlineDao().updateDownloadState(download)

            val notification: Notification
            var autoCancel = false

            // Only COMPLETED and FAILED build a notification; every other state returns after the
            // database update and leaves nextNotificationId unchanged.
            notification = when (download.state) {
                Download.STATE_COMPLETED -> {
                    autoCancel = true
                    // The title stays the request id unless both name and category are non-blank,
                    // e.g. name "Film" and category "Drama" give "Film • Drama".
                    var title = download.request.id
                    val downloadData = offlineDatabase.offlineDao().getData(download.request.id)
                    // This default is kept when the stored JSON has no deeplink or an empty one.
                    var deeplink: String? = "menu/download"
                    var notificationPackageName: String? = null
                    var itemObjectId: String? = null
                    downloadData?.contentData?.let {
                        var name: String? = null
                        var category: String? = null

                        // a missing field stops reading the fields after it
                        try {
                            val json = JSONObject(Util.fromUtf8Bytes(it))
                            name = json.getString("title")
                            category = json.getString("category")

                            try {
                                itemObjectId = json.getString("objectid")
                                // optString yields an empty string for a missing key, so getString
                                // is only reached when the value is present and non-empty.
                                if (json.optString("deeplink").isNotEmpty()) {
                                    deeplink = json.getString("deeplink")
                                }
                                if (json.optString("packagename").isNotEmpty()) {
                                    notificationPackageName = json.getString("packagename")
                                }
                            } catch (e: Exception) {
                            }
                        } catch (e1: Exception) {
                        }

                        if (!name.isNullOrBlank() && !category.isNullOrBlank()) {
                            title = "$name • $category"
                        }
                    }

                    // If building the intent throws, this stays null and the completed
                    // notification has no tap action.
                    var contentIntent: PendingIntent? = null

                    try {
                        // Pending intents match on request code plus intent, ignoring extras.
                        // Using the notification id as the code lets FLAG_CANCEL_CURRENT leave
                        // earlier intents alone.
                        val requestCode = nextNotificationId
                        contentIntent = makePendingIntent(deeplink, context, notificationPackageName, requestCode, itemObjectId)
                    } catch (ex: Exception) {

                    }
                    notificationHelper.buildDownloadCompletedNotification(context,
                        R.drawable.ic_download_done_notification,
                        contentIntent,
                        title)
                }
                Download.STATE_FAILED -> {
                    notificationHelper.buildDownloadFailedNotification(context,
                        R.drawable.ic_download_done_notification,
                        null,
                        download.request.id)
                }
                else -> return
            }

            // Completed notifications are dismissed when tapped; failed ones are not.
            if (autoCancel) notification.flags = Notification.FLAG_AUTO_CANCEL
            // The id is used first and then incremented, so the next terminal notification gets a
            // fresh id.
            NotificationUtil.setNotification(context, nextNotificationId++, notification)
        }


        fun makePendingIntent(deeplink: String?, context: Context, packageName: String?, requestCode: Int, objectId: String?): PendingIntent? {
            val intent: Intent?
            val pendingIntent: PendingIntent

            // Without a package name, or when the package has no launch activity, no intent is
            // built and none of the extras below are added.
            intent = if (packageName != null) context.packageManager.getLaunchIntentForPackage(packageName) else null

            if(intent != null){
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            }

            // The literal string "null" counts as no deeplink, the same as null or empty.
            if(deeplink != "null" && deeplink != null && deeplink.isNotEmpty()) {
                if(intent != null){
                    intent.putExtra("deeplink_notification", deeplink)
                }
            }

            if(intent != null) {
                intent.putExtra("from", "downloads")
            }

            if(intent != null){
                // The object id is added even when null, so the extra is always present on a built
                // intent.
                intent.putExtra("objectid", objectId)
            }

            pendingIntent = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)

            return pendingIntent
        }

    }

}
