/*
 * Scans the mapped track info renderer by renderer and collects every fully handled track of
 * video, audio and text renderers into a DownloadTrack. Each DownloadTrack is keyed by renderer
 * index and then asked to build its overrides. If any renderer got tracks, the listener fires once
 * at the end of initialize. getIsDisabled and getOverrides read these results, so until initialize
 * runs they return false and an empty list.
 */
package com.melvebex.vlive.android.ui.player.download

import android.content.Context
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.MappingTrackSelector
import java.lang.ref.WeakReference

class DownloadTrackSelector(
  private val context: WeakReference<Context?>? = null,
  private val mappedTrackInfo: MappingTrackSelector.MappedTrackInfo,
  private val initialParameters: DefaultTrackSelector.Parameters,
  private val quality: String? = null,
  private val listener: () -> Unit
) {
  /**
   * Keyed by renderer index rather than track type, so two renderers of the same type stay
   * separate.
   */
  private val downloadTracks = HashMap<Int, DownloadTrack>()

  fun initialize() {
    for (renderType in 0 until mappedTrackInfo.rendererCount) {
      val trackType = mappedTrackInfo.getRendererType(renderType)

      if (!isTrackSupported(trackType)) {
        continue
      }

      // The disabled flag comes from the initial parameters and is stored unchanged.
      val isDisabled = initialParameters.getRendererDisabled(renderType)

      val trackGroups = mappedTrackInfo.getTrackGroups(renderType)

      var download: DownloadTrack? = null

      for (groupIndex in 0 until trackGroups.length) {
        val track = trackGroups[groupIndex]
          for (trackIndex in 0 until track.length) {
            // Tracks with any support level other than FORMAT_HANDLED are left out.
            if (mappedTrackInfo.getTrackSupport(renderType, groupIndex, trackIndex) == C.FORMAT_HANDLED) {
              download = downloadTracks[renderType]
              if (download == null) {
                //first download item
                download = DownloadTrack.create(isDisabled, groupIndex, trackIndex)
                downloadTracks[renderType] = download

              } else {
                download.trackList.add(Pair(groupIndex, trackIndex))
              }
            }
          }
      }

      // The weak reference may already be cleared. Then no quality string can match, and video
      // falls back to its first track.
      download?.updateOverrides(context?.get(), trackType, quality)
      download?.let {
        downloadTracks.put(renderType, it)
      }
    }

    // The listener fires only if at least one renderer collected a handled track.
    if (downloadTracks.isNotEmpty()) {
      listener()
    }
  }

  fun getIsDisabled(rendererIndex: Int): Boolean {
    // Comparing with true makes an unknown renderer read as not disabled.
    return downloadTracks[rendererIndex]?.isDisabled == true
  }

  fun getOverrides(rendererIndex: Int): List<DefaultTrackSelector.SelectionOverride> {
    return downloadTracks[rendererIndex]?.getOverrides() ?: emptyList()
  }

  companion object {
    // Returns a copy of tracks with addedTrack appended at the end
    @JvmStatic
    fun getTracksAdding(tracks: IntArray, addedTrack: Int): IntArray {
      // copyOf pads the new slot with 0, which is then overwritten. For example, [1, 3] with 5
      // added becomes [1, 3, 5].
      val tracksList = tracks.copyOf(tracks.size + 1)
      tracksList[tracks.size] = addedTrack
      return tracksList
    }

    @JvmStatic
    private fun isTrackSupported(trackType: Int): Boolean {
      // Renderers of any other type are skipped by initialize.
      return (trackType == C.TRACK_TYPE_VIDEO || trackType == C.TRACK_TYPE_AUDIO || trackType == C.TRACK_TYPE_TEXT )
    }
  }

}
