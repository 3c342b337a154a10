/*
 * Runs the music queue as a service that is both started and bound. Each start intent carrying a
 * content triggers play, which picks an allowed availability, fetches the stream and appends its
 * first URL to an ExoMusicPlayer. A map from media id to content lets the player listener turn
 * item transitions into the playing LiveData, while playback state changes feed playerStatus.
 * Bound clients reach the service and the player through ServiceBinder and observe both LiveData;
 * playNext, playPrevious and pause act on the same player. All work runs in a main-dispatcher
 * scope, which onDestroy cancels before releasing the player.
 */
package com.melvebex.vlive.android.ui.player.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.api.db.AppDatabase
import com.api.db.PrefManager
import com.api.db.UserAvailabilityCheck
import com.api.model.content.Content
import com.api.model.content.PriceModel
import com.api.request.handler.AvailabilityApiHandler
import com.api.request.handler.ContentApiHandler
import com.api.request.handler.DrmApiHandler
import com.api.request.handler.SubscriptionApiHandler
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.melvebex.player.core.State
import com.melvebex.player.exo.music.ExoMusicPlayer
import com.melvebex.vlive.android.firebase.FirebaseContract
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Plays music tracks in the background. Each started content is checked against the user's
 * availabilities, its stream is fetched and it joins the queue; screens bind to follow what plays.
 */
class MusicPlayerService : Service() {

    @Inject
    lateinit var appDatabase: AppDatabase

    @Inject
    lateinit var contentApiHandler: ContentApiHandler

    @Inject
    lateinit var subscriptionApiHandler: SubscriptionApiHandler

    @Inject
    lateinit var availabilityApiHandler: AvailabilityApiHandler

    @Inject
    lateinit var userAvailability: UserAvailabilityCheck

    @Inject
    lateinit var drmApiHandler: DrmApiHandler

    @Inject
    lateinit var firebaseContract: FirebaseContract

    @Inject
    lateinit var prefManager: PrefManager

    /**
     * SupervisorJob keeps one failed play from cancelling the others; the Main dispatcher keeps
     * the LiveData setValue calls on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * lateinit: it is set in onCreate, which runs before any start or bind.
     */
    private lateinit var exoMusicPlayer: ExoMusicPlayer

    /** The queued contents by media id. */
    private val queue = mutableMapOf<String, Content>()

    /**
     * Set to null when the player moves to no item, or to an id missing from the queue.
     */
    private val playing = MutableLiveData<Content?>()
    val playingLiveData: LiveData<Content?> get() = playing

    /**
     * Holds Cancelled at the end of the queue, Playing with a State otherwise, or Error with a
     * message that may be null.
     */
    private val playerStatus = MutableLiveData<PlayerStatus>()
    val playerStatusLiveData: LiveData<PlayerStatus> get() = playerStatus

    /**
     * Gives bound clients direct access to the service and its player.
     */
    inner class ServiceBinder : Binder() {
        val service: MusicPlayerService get() = this@MusicPlayerService
        val exoMusicPlayer: ExoMusicPlayer get() = this@MusicPlayerService.exoMusicPlayer
    }

    override fun onCreate() {
        // Injection comes first so the fields are set before anything below uses them.
        AndroidInjection.inject(this)
        super.onCreate()
        exoMusicPlayer = ExoMusicPlayer(this)
        exoMusicPlayer.player().addListener(object : Player.Listener {
            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                // Looks up the content by the media id that was given to add; an unknown id or a
                // null item sets null.
                playing.value = mediaItem?.mediaId?.let { queue[it] }
            }

            /** The end of the queue ends the music: bound screens drop their controls. */
            override fun onPlaybackStateChanged(playbackState: Int) {
                // Every other state, idle and buffering included, is reported as Playing with the
                // mapped State.
                playerStatus.value = if (playbackState == Player.STATE_ENDED) PlayerStatus.Cancelled else PlayerStatus.Playing(state())
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                // Skipped after STATE_ENDED, so the stop at the end does not replace Cancelled
                // with Playing.
                if (exoMusicPlayer.player().playbackState != Player.STATE_ENDED) playerStatus.value = PlayerStatus.Playing(state())
            }

            override fun onPlayerError(error: PlaybackException) {
                playerStatus.value = PlayerStatus.Error(error.message)
            }
        })
    }

    /**
     * STATE_READY, left to the else branch, splits into PLAYING or PAUSED according to isPlaying.
     */
    private fun state(): State {
        val player = exoMusicPlayer.player()
        return when (player.playbackState) {
            Player.STATE_BUFFERING -> State.BUFFERING
            Player.STATE_ENDED -> State.ENDED
            Player.STATE_IDLE -> State.IDLE
            else -> if (player.isPlaying) State.PLAYING else State.PAUSED
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A start without content queues nothing; with START_NOT_STICKY the system does not
        // restart a killed service.
        intent?.getParcelableExtra<Content>(CONTENT)?.let { play(it) }
        return START_NOT_STICKY
    }

    /**
     * Each bind gets a new binder, and every binder points to this same service.
     */
    override fun onBind(intent: Intent?): IBinder = ServiceBinder()

    /** A free or subscribed availability of the track's package leads to its stream. */
    private fun play(content: Content) {
        // Only the first package listed on the content is checked; with none, nothing plays and no
        // status is posted.
        val contentPackage = content.listDetails?.firstOrNull() ?: return
        scope.launch {
            // The availability list is fetched anew on every play, and it also refreshes the
            // stored user availability.
            availabilityApiHandler.getAvailabilityList(null, { list ->
                userAvailability.setAvailability(list)
                val plans = userAvailability.getSubscribedPlan().orEmpty()
                // The list order decides. For example, with the package set [a, b] and the list [a
                // paid, b FREE], b is chosen; if a were in a subscribed plan's set, a would be
                // chosen as the first match.
                val allowed = list.filter { it.availabilityid in contentPackage.availabilityset.orEmpty() }.firstOrNull { av ->
                    av.pricemodel == PriceModel.FREE || plans.any { av.availabilityid in it.availabilityset.orEmpty() }
                }
                if (allowed == null) {
                    // postValue can be called from whatever thread the callback runs on;
                    // Error(null) means no availability was allowed.
                    playerStatus.postValue(PlayerStatus.Error(null))
                    return@getAvailabilityList
                }
                // Passes the chosen availability and the package; a stream with no URL adds
                // nothing and posts no status.
                contentApiHandler.getContentStream(content.objectid.orEmpty(), allowed.availabilityid.orEmpty(), contentPackage.packageid, { stream ->
                    stream.streams?.firstOrNull()?.let { url ->
                        scope.launch {
                            // Back on the main scope because the player and the LiveData are
                            // touched. The queue entry is stored before add, so
                            // onMediaItemTransition can find it.
                            queue[content.objectid.orEmpty()] = content
                            exoMusicPlayer.add(content.objectid.orEmpty(), url)
                            // When this is the only item, playing is set at once; later items are
                            // reported through onMediaItemTransition.
                            if (exoMusicPlayer.player().mediaItemCount == 1) playing.value = content
                        }
                    }
                }, { playerStatus.postValue(PlayerStatus.Error(it.reason)) })
            }, { playerStatus.postValue(PlayerStatus.Error(it.reason)) })
        }
    }

    /**
     * Acts on the shared player directly; without a next item the seek does nothing.
     */
    fun playNext() = exoMusicPlayer.player().seekToNextMediaItem()

    fun playPrevious() = exoMusicPlayer.player().seekToPreviousMediaItem()

    fun pause() = exoMusicPlayer.player().pause()

    override fun onDestroy() {
        // Cancelling first keeps pending stream callbacks from launching adds onto a released
        // player.
        scope.cancel()
        exoMusicPlayer.release()
        super.onDestroy()
    }

    companion object {
        private const val CONTENT = "content"

        /**
         * Without content the intent only starts or binds the service; apply always returns the
         * intent, so the result is never null.
         */
        fun newIntent(context: Context, content: Content? = null): Intent? =
            Intent(context, MusicPlayerService::class.java).apply { content?.let { putExtra(CONTENT, it) } }
    }
}
