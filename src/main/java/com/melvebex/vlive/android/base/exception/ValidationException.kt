package com.melvebex.vlive.android.base.exception

import androidx.annotation.StringRes

/** A form value that is not accepted; the message to show is a string resource. */
open class ValidationException(@StringRes private val messageRes: Int) : Exception() {
    fun getMessageResId(): Int = messageRes
}
