/*
 * Three states of a music track list request: loading, loaded with a list of Content, or failed
 * with an ApiError.
 */
package com.melvebex.vlive.android.ui.player.service

import com.api.model.content.Content
import com.melvebex.api.ApiError

sealed class MusicTrack {
    object Loading : MusicTrack()
    data class Success(val list: List<Content>) : MusicTrack()
    data class Error(val error: ApiError) : MusicTrack()
}
