/*
 * Lists exactly two states: ENABLED and DISABLED.
 */
package com.api.model.subscriber

enum class ProfilePin {
    ENABLED,
    DISABLED
}
