/*
 * A validation failure for a message, carrying the string resource to show.
 */
package com.melvebex.vlive.android.base.exception

import androidx.annotation.StringRes

class MessageException(@StringRes messageRes: Int) : ValidationException(messageRes)
