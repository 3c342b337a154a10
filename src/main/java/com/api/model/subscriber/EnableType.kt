/*
 * Gives the two status names that Device.isEnable compares devicestatus against.
 */
package com.api.model.subscriber

enum class EnableType constructor( ) {
    ENABLED, DISABLED
}
