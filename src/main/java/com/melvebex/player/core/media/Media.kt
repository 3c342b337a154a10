package com.melvebex.player.core.media

/**
 * A playable item; data is the app's own description of it.
 */
class Media<T>(val data: T)
