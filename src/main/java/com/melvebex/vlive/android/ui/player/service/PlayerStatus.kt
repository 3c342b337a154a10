/*
 * Three player outcomes: playing with a core State, failed with an optional message, or cancelled.
 */
package com.melvebex.vlive.android.ui.player.service

import com.melvebex.player.core.State

sealed class PlayerStatus {
    data class Playing(val state: State) : PlayerStatus()
    data class Error(val message: String?) : PlayerStatus()
    object Cancelled : PlayerStatus()
}
