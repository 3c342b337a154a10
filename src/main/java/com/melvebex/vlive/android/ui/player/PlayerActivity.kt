/*
 * Builds the player screen from the extras that newIntent puts in the intent. onCreate inflates
 * the layout and attaches the presenter, and the presenter's attach calls back init, where the
 * player is built and playback starts. The DRM session manager is wired into the media source
 * factory before the player exists. A media item only asks for a Widevine license when a token was
 * passed and the stream names that scheme. Stream registration goes through the presenter: it
 * starts from init and stops in onDestroy, and a presenter error closes the screen.
 */
package com.melvebex.vlive.android.ui.player

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.api.GetTagLocal
import com.api.model.Stream
import com.api.model.content.Content
import com.api.request.handler.DrmApiHandler
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.melvebex.api.ApiError
import com.melvebex.core.extensions.toast
import com.melvebex.player.core.drm.DrmAuthenticator
import com.melvebex.player.core.drm.DrmInfo
import com.melvebex.player.core.drm.DrmRequestFormat
import com.melvebex.player.core.drm.DrmRequestInfo
import com.melvebex.player.core.media.Media
import com.melvebex.player.exo.drm.ExoDrmCallback
import com.melvebex.vlive.android.base.module.VLiveActivity
import com.melvebex.vlive.android.databinding.ActivityPlayerBinding
import com.melvebex.vlive.android.ui.player.mvp.PlayerContract
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Plays the stream of one content with ExoPlayer; a DRM-protected stream asks the license server
 * with the token fetched before. The stream is registered for this device while it plays.
 */
class PlayerActivity : VLiveActivity<PlayerContract.Presenter>(), PlayerContract.View {

    @Inject
    lateinit var drmApiHandler: DrmApiHandler

    @Inject
    lateinit var getTagLocal: GetTagLocal

    /**
     * Set in onCreate before the presenter is attached, so init can reach the player view through
     * it.
     */
    var binding: ActivityPlayerBinding? = null

    /**
     * Held so onDestroy can release it; it is null before init, after onDestroy, and when init
     * finishes early.
     */
    var player: ExoPlayer? = null
        private set

    /**
     * Read from the intent on each access rather than cached; null when the extra is missing.
     */
    val content: Content? get() = intent.getParcelableExtra(CONTENT)

    val stream: Stream? get() = intent.getParcelableExtra(STREAM)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlayerBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        // Must stay last: attach calls init at once, and init needs the binding set above.
        presenter().attach(this)
    }

    override fun init() {
        // Only the first URL of the stream is played; an empty list or a missing extra closes the
        // screen before any player is built.
        val url = stream?.streams?.firstOrNull()
        val item = content
        if (url == null || item == null) {
            finish()
            return
        }
        // The DRM session manager travels inside this factory, so the factory must be set on the
        // builder; ExoPlayer uses the manager only for items with a DRM configuration.
        val exoPlayer = ExoPlayer.Builder(this).setMediaSourceFactory(mediaSourceFactory(item)).build()
        // Stored before any further step so onDestroy can release it; the PlayerView is taken as
        // the first child of exoPlayerView and stays unbound if that child is of another type.
        player = exoPlayer
        (binding?.exoPlayerView?.getChildAt(0) as? PlayerView)?.player = exoPlayer
        exoPlayer.addListener(object : Player.Listener {
            override fun onPlayerError(error: PlaybackException) {
                // message may be null, so the error code name is shown instead; the screen stays
                // open.
                toast(error.message ?: error.errorCodeName)
            }
        })
        // The media id is the content's objectid, or empty when it has none; the DRM callback
        // reads objectid from the content given to the factory, not from this id.
        val mediaItem = MediaItem.Builder().setUri(url).setMediaId(item.objectid.orEmpty())
        // Both conditions are needed: without a token, or with any other scheme such as a null
        // drmscheme, the item gets no DRM configuration, so no license request is made for it.
        if (drmToken != null && stream?.drmscheme == WIDEVINE) {
            mediaItem.setDrmConfiguration(MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID).build())
        }
        exoPlayer.setMediaItem(mediaItem.build())
        exoPlayer.prepare()
        exoPlayer.playWhenReady = true
        // Runs in the screen's lifecycle scope, so it is cancelled if the screen is destroyed
        // first; a null objectid skips registration.
        item.objectid?.let { lifecycleScope.launch { presenter().startStream(it) } }
    }

    /**
     * Null when newIntent was given no token; the license header then carries an empty string.
     */
    private val drmToken: String? get() = intent.getStringExtra(DRM_TOKEN)

    /** Media with a DRM configuration get their licenses through ExoDrmCallback, with the token as header. */
    private fun mediaSourceFactory(item: Content): DefaultMediaSourceFactory {
        // License requests made through the callback go out through this HTTP data source factory.
        val http = DefaultHttpDataSource.Factory()
        // authorize adds nothing, headers sends the token as X-DRM-TOKEN, and query adds the
        // content's objectid; the token is read from the intent each time a request is built.
        val authenticator = object : DrmAuthenticator<Content> {
            override fun authorize(media: Media<Content>): Map<String, String> = emptyMap()
            override fun headers(media: Media<Content>): Map<String, String> = mapOf("X-DRM-TOKEN" to drmToken.orEmpty())
            override fun query(media: Media<Content>): Map<String, String> = mapOf("objectid" to media.data.objectid.orEmpty())
        }
        // The license URL is taken from the presenter once, when the factory is built.
        val callback = ExoDrmCallback(http, DrmInfo(presenter().getDrmLicenseUrl(), DrmRequestInfo(DrmRequestFormat.BODY, "")),
            Media(item), authenticator)
        // The provider lambda hands the same manager to every media item created by this factory.
        val drmSessionManager = DefaultDrmSessionManager.Builder().build(callback)
        return DefaultMediaSourceFactory(this).setDrmSessionManagerProvider { drmSessionManager }
    }

    /**
     * Reached when the presenter's stream registration fails; the message is shown and the screen
     * closes.
     */
    override fun onError(apiError: ApiError) {
        toast(apiError.reason ?: apiError.toString())
        finish()
    }

    override fun onDestroy() {
        // The screen's scope ends with it, so the release runs in its own.
        content?.objectid?.let { id -> CoroutineScope(Dispatchers.IO).launch { presenter().stopStream(id) } }
        // The stop request is launched before the player is released because the request does not
        // use the player.
        player?.release()
        player = null
        super.onDestroy()
    }

    companion object {
        private const val CONTENT = "content"
        private const val STREAM = "stream"
        private const val DRM_TOKEN = "drmToken"
        private const val WIDEVINE = "WIDEVINE"

        /**
         * drmToken may be null; a WIDEVINE stream then gets no DRM configuration in init.
         */
        fun newIntent(context: Context, content: Content, stream: Stream, drmToken: String?): Intent =
            Intent(context, PlayerActivity::class.java)
                .putExtra(CONTENT, content)
                .putExtra(STREAM, stream)
                .putExtra(DRM_TOKEN, drmToken)
    }
}
