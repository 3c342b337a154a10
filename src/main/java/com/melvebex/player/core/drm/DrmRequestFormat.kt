package com.melvebex.player.core.drm

/**
 * How the license challenge is sent: as a base64 form field, or as the raw request body.
 */
enum class DrmRequestFormat {
    FORM_DATA,
    BODY
}
