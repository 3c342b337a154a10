/*
 * Shows a bottom-sheet mini player while MusicPlayerService is running, binding to the service
 * each time the activity starts and unbinding each time it stops. onPostCreate finds the sheet and
 * the control view, hides the sheet, and shows it again if the service is already running. onStart
 * repeats that check and binds. Once connected, the control view drives the service's player. Two
 * LiveData streams update the UI: the playing content refreshes the title and poster, and a
 * Cancelled status hides the sheet and stops the service. The previous and next buttons act only
 * while the service is bound.
 */
package com.melvebex.vlive.android.base.module

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.KeyEvent
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.api.model.content.Content
import com.api.model.content.Orientation
import com.api.model.content.poster
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.melvebex.arc.core.mvp.BasePresenter
import com.melvebex.arc.mvp.BaseActivity
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.base.glide.GlideApp
import com.melvebex.vlive.android.ui.player.service.MusicPlayerService
import com.melvebex.vlive.android.ui.player.service.PlayerStatus
import com.melvebex.vlive.android.util.LocaleHelper
import com.melvebex.vlive.android.util.isServiceRunning

/**
 * Base class for any player type activity which has mini player look alike component at bottom.
 * Provides only timeline play/pause/next/previous controls.
 *
 * It binds to MusicPlayerService to get playing data.
 */
abstract class BaseMusicPlayerActivity<P : BasePresenter<*>>(
    private val useLocale: Boolean
) : BaseActivity<P>() {

    /**
     * Set in onPostCreate. While it is null, because onPostCreate has not run or the layout lacks
     * the id, every bottom-sheet helper does nothing.
     */
    var playerMiniControllerLayout: ConstraintLayout? = null
    var miniPlayerControlView: PlayerControlView? = null
    /**
     * Non-null only from onServiceConnected until unbind or disconnect. bindToMusicService uses
     * this to avoid binding twice.
     */
    private var musicPlayerService: MusicPlayerService? = null

    private val musicServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // The service and the player both come from the same binder cast, so a null binder
            // leaves both null.
            musicPlayerService = (service as MusicPlayerService.ServiceBinder?)?.service
            miniPlayerControlView?.player = (service as MusicPlayerService.ServiceBinder?)
                ?.exoMusicPlayer
                ?.player()

            musicPlayerService
                ?.playingLiveData
                ?.observe(this@BaseMusicPlayerActivity, {
                    // Null emissions are skipped, so the last title and poster stay on screen.
                    it?.let {
                        //Update player bottom component with current playing content info.
                        renderMiniControllerData(it)
                    }
                })

            musicPlayerService
                ?.playerStatusLiveData
                ?.observe(this@BaseMusicPlayerActivity, {
                    // Cancellation hides the sheet, then pauses playback, unbinds and stops the
                    // service.
                    if (it is PlayerStatus.Cancelled) {
                        dismissPlayerMiniController()
                        stopMusicService()
                    }
                })
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            musicPlayerService = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, in the same way attachBaseContext switches the locale of the
        // incoming context.
        if (useLocale) {
            LocaleHelper.switchLocale(baseContext)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()

        // A finishing activity neither shows the sheet nor binds.
        if (!isFinishing) {
            if (applicationContext.isServiceRunning(MusicPlayerService::class)) {
                showPlayerMiniController()
                // Binding is repeated on every start because onStop unbinds. The null check inside
                // stops a second bind while one is still held.
                bindToMusicService()
            } else {
                dismissPlayerMiniController()
            }
        }
    }

    override fun onStop() {
        // Drops the observers and the binding on each stop. onStart binds again if the service is
        // still running.
        unbindMusicService()
        super.onStop()
    }

    override fun attachBaseContext(newBase: Context?) {
        if (useLocale) {
            super.attachBaseContext(newBase?.let { LocaleHelper.switchLocale(it) })
        } else {
            super.attachBaseContext(newBase)
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return try {
            // The control view sees key events first. A true result, for example from a media
            // play/pause key, consumes the event. A null result (no view) or false falls through
            // to normal dispatch.
            val mediaKey = miniPlayerControlView?.dispatchKeyEvent(event)
            if (mediaKey != null && mediaKey) {
                return true
            }
            super.dispatchKeyEvent(event)
        } catch (e: UnsupportedOperationException) {
            false
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        playerMiniControllerLayout = findViewById(R.id.playerMiniControllerLayout)
        miniPlayerControlView = findViewById(R.id.miniPlayerControlView)
        // The sheet starts hidden and is raised to collapsed only if the service already runs.
        setupPlayerBottomSheet()
        if (!isFinishing && applicationContext.isServiceRunning(MusicPlayerService::class)) {
            showPlayerMiniController()
        }
        setUpMiniControlListener()
    }

    protected fun startMusicPlayerService() {
        // Starts the service only when the launching intent carries a Content under "content".
        // Otherwise nothing happens.
        intent.getParcelableExtra<Content>("content")?.let {
            startService(
                MusicPlayerService.newIntent(
                    this@BaseMusicPlayerActivity,
                    it
                )
            )
        }
    }

    private fun bindToMusicService() {
        if (musicPlayerService == null) {
            // BIND_AUTO_CREATE creates the service if it is not running. The service and observers
            // are set in musicServiceConnection once it connects.
            bindService(MusicPlayerService.newIntent(this)!!, musicServiceConnection, Context.BIND_AUTO_CREATE)
        }
    }

    private fun collapsePlayerMiniController() {
        playerMiniControllerLayout?.let {
            val bottomSheetBehavior = BottomSheetBehavior.from(it)
            // Only an expanded sheet is collapsed. Hidden or already collapsed sheets keep their
            // state.
            if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
    }

    private fun dismissPlayerMiniController() {
        playerMiniControllerLayout?.let {
            val bottomSheetBehavior = BottomSheetBehavior.from(it)
            // Hiding needs isHideable set to true first, because showPlayerMiniController turns it
            // off.
            bottomSheetBehavior.isHideable = true
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    private fun renderMiniControllerData(content: Content) {
        // Update content title
        miniPlayerControlView?.findViewById<TextView>(R.id.textTitle)?.text = content.title

        // Update content thumbnail
        miniPlayerControlView?.findViewById<ImageView>(R.id.imageMusicPoster)?.let { imageView ->
            GlideApp
                .with(this)
                .load(content.poster(Orientation.SQUARE))
                .into(imageView)
        }
    }

    private fun setUpMiniControlListener() {
        // Configure previous button
        miniPlayerControlView
            ?.findViewById<AppCompatImageButton>(R.id.buttonMiniPrevious)?.setOnClickListener {
                musicPlayerService?.playPrevious()
            }

        // Configure next button
        miniPlayerControlView
            ?.findViewById<AppCompatImageButton>(R.id.buttonMiniNext)?.setOnClickListener {
                musicPlayerService?.playNext()
            }
    }

    private fun setupPlayerBottomSheet() {
        dismissPlayerMiniController()
        playerMiniControllerLayout?.let {
            BottomSheetBehavior.from(it)
        }
    }

    private fun showPlayerMiniController() {
        playerMiniControllerLayout?.let {
            val bottomSheetBehavior = BottomSheetBehavior.from(it)
            // Only a hidden sheet is raised to collapsed, so an expanded sheet stays expanded.
            // Turning hideable off afterwards stops the user from swiping it away.
            if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_HIDDEN) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
            bottomSheetBehavior.isHideable = false
        }
    }

    private fun stopMusicService() {
        // Pauses while the reference still exists, because unbindMusicService clears it.
        musicPlayerService?.pause()
        unbindMusicService()
        stopService(Intent(this@BaseMusicPlayerActivity, MusicPlayerService::class.java))
        musicPlayerService = null
    }

    private fun unbindMusicService() {
        musicPlayerService?.let {
            // The next bind observes the service again.
            it.playingLiveData.removeObservers(this)
            it.playerStatusLiveData.removeObservers(this)
            // Runs only after a connection has set musicPlayerService. This keeps unbindService
            // from being called when the activity is not bound.
            unbindService(musicServiceConnection)
            musicPlayerService = null
        }
    }
}
