package com.melvebex.player.core.drm

import com.melvebex.player.core.media.Media

/**
 * Supplies the authorization fields, HTTP headers and query parameters of a license request.
 */
interface DrmAuthenticator<T> {
    fun authorize(media: Media<T>): Map<String, String>
    fun headers(media: Media<T>): Map<String, String>
    fun query(media: Media<T>): Map<String, String>
}
