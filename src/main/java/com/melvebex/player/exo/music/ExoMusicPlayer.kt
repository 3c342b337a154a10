package com.melvebex.player.exo.music

import android.content.Context
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.audio.AudioAttributes

/**
 * An audio player with a queue of tracks; the controls of a music screen attach to [player].
 */
class ExoMusicPlayer(context: Context) {

    private val exoPlayer = ExoPlayer.Builder(context)
        .setAudioAttributes(AudioAttributes.Builder().setUsage(C.USAGE_MEDIA).setContentType(C.AUDIO_CONTENT_TYPE_MUSIC).build(), true)
        .build()

    fun player(): ExoPlayer = exoPlayer

    /** Adds a track to the queue and starts playing when nothing plays yet. */
    fun add(mediaId: String, url: String) {
        exoPlayer.addMediaItem(MediaItem.Builder().setMediaId(mediaId).setUri(url).build())
        if (exoPlayer.mediaItemCount == 1) {
            exoPlayer.prepare()
            exoPlayer.playWhenReady = true
        }
    }

    fun release() = exoPlayer.release()
}
