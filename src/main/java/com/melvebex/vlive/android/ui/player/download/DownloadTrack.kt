/*
 * Collects one renderer's playable (group, track) pairs and turns them into selection overrides,
 * one per track group. Tracks that share a group are merged into that group's override. Non-video
 * renderers get every listed pair, while video gets a single pair chosen by the quality string.
 */
package com.melvebex.vlive.android.ui.player.download

import android.content.Context
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.melvebex.vlive.android.R

class DownloadTrack(
  var isDisabled: Boolean,
  val trackList : MutableList<Pair<Int, Int>> = ArrayList(),
  var overrides: HashMap<Int, DefaultTrackSelector.SelectionOverride> = HashMap()
) {
  fun getOverrides(): List<DefaultTrackSelector.SelectionOverride> = overrides.values.toList()

  fun updateOverrides(context: Context?, trackType: Int, quality: String? = null) {
    if (trackType != C.TRACK_TYPE_VIDEO) {
      trackList.forEach { (groupIndex, trackIndex) ->
        addToOverrides(groupIndex, trackIndex)
      }
    } else {
      // Quality is matched against localized strings. With a null context every branch is null, so
      // a null quality takes the first branch and any other quality takes the else branch; both
      // pick the first track. Video requires a non-empty trackList.
      when(quality) {
        context?.getString(R.string.quality_low) -> trackList.first()
        context?.getString(R.string.quality_medium) -> {
          // With 5 tracks, lastIndex 4 gives index 2; with 4 tracks, lastIndex 3 gives index 1.
          val middleIndex = trackList.lastIndex / 2
          trackList[middleIndex]
        }
        context?.getString(R.string.quality_high) -> trackList.last()
        else -> trackList.first()
      }.let { (groupIndex, trackIndex) ->
        addToOverrides(groupIndex, trackIndex)
      }
    }
  }

  private fun addToOverrides(groupIndex: Int, trackIndex: Int) {
    val override = overrides[groupIndex]
    // The first track of a group creates the override. Later tracks rebuild it with the index
    // appended, and repeated indices are not filtered out.
    if (override == null) {
      overrides[groupIndex] = DefaultTrackSelector.SelectionOverride(groupIndex, trackIndex)
    } else {
      val tracks = DownloadTrackSelector.getTracksAdding(override.tracks, trackIndex)
      overrides[groupIndex] =
        DefaultTrackSelector.SelectionOverride(groupIndex, *tracks)
    }
  }

  companion object {
    @JvmStatic
    fun create(isDisabled: Boolean, groupIndex: Int, trackIndex: Int) = DownloadTrack(
      isDisabled,
      mutableListOf(Pair(groupIndex, trackIndex))
    )
  }
}
