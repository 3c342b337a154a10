/*
 * Shows the music player. onCreate renders the content from the intent and starts
 * MusicPlayerService with it. Each onStart binds to the service and each onStop unbinds. Once
 * bound, the control view drives the service's player, and the title and poster follow the
 * service's playingLiveData, changing when it moves to another track. The next and previous
 * buttons call the service and do nothing while it is unbound.
 */
package com.melvebex.vlive.android.ui.player

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.api.db.UserAvailabilityCheck
import com.api.model.content.Content
import com.api.model.content.Orientation
import com.api.model.content.poster
import com.google.android.exoplayer2.ui.PlayerControlView
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.base.glide.GlideApp
import com.melvebex.vlive.android.ui.player.service.MusicPlayerService
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

/**
 * The music player: starts MusicPlayerService with the content of the intent and shows what it
 * plays, with play/pause, seek, next and previous.
 */
class MusicPlayerActivity : AppCompatActivity(), HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var userAvailability: UserAvailabilityCheck

    /**
     * Set only while bound; it is null before onServiceConnected and after onStop or a disconnect.
     */
    private var musicPlayerService: MusicPlayerService? = null
    /**
     * Records whether bindService succeeded, so onStop only unbinds a connection that was made.
     */
    private var bound = false

    /**
     * Looked up on each access and asserted non-null, so it is usable only after setContentView.
     */
    private val controlView: PlayerControlView get() = findViewById<PlayerControlView>(R.id.musicPlayerControlView)!!

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            val binder = service as MusicPlayerService.ServiceBinder
            musicPlayerService = binder.service
            controlView.player = binder.exoMusicPlayer.player()
            // The activity is the lifecycle owner, so updates reach it only while it is started. A
            // null item is skipped.
            binder.service.playingLiveData.observe(this@MusicPlayerActivity) { content -> content?.let { render(it) } }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            musicPlayerService = null
        }
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so the injected fields are set before the base
        // class runs.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_music_player)
        // Without a content extra nothing is rendered or started here, but onStart still binds,
        // and BIND_AUTO_CREATE creates the service if needed.
        intent.getParcelableExtra<Content>(CONTENT)?.let {
            render(it)
            startService(MusicPlayerService.newIntent(this, it))
        }
        controlView.findViewById<android.view.View>(R.id.buttonNext)?.setOnClickListener { musicPlayerService?.playNext() }
        controlView.findViewById<android.view.View>(R.id.buttonPrevious)?.setOnClickListener { musicPlayerService?.playPrevious() }
    }

    override fun onStart() {
        super.onStart()
        bound = bindService(MusicPlayerService.newIntent(this)!!, connection, Context.BIND_AUTO_CREATE)
    }

    override fun onStop() {
        if (bound) unbindService(connection)
        bound = false
        // Cleared so that button clicks while the activity is stopped do nothing.
        musicPlayerService = null
        super.onStop()
    }

    private fun render(content: Content) {
        findViewById<TextView>(R.id.textTitle)?.text = content.title
        // Loads the square poster with Glide, only if the layout has the poster view.
        findViewById<ImageView>(R.id.imageMusicPoster)?.let { GlideApp.with(this).load(content.poster(Orientation.SQUARE)).into(it) }
    }

    companion object {
        private const val CONTENT = "content"

        fun newIntent(context: Context, content: Content): Intent =
            Intent(context, MusicPlayerActivity::class.java).putExtra(CONTENT, content)
    }
}
