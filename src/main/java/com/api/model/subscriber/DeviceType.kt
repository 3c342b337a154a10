/*
 * Names six device categories, each available as text through its name.
 */
package com.api.model.subscriber

enum class DeviceType constructor( ) {
    STB, MOBILE, TABLET, PC, CONSOLE, TV
}
