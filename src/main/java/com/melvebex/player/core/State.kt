package com.melvebex.player.core

/**
 * What a player is doing, as its listeners are told.
 */
enum class State {
    IDLE,
    BUFFERING,
    PLAYING,
    PAUSED,
    ENDED
}
