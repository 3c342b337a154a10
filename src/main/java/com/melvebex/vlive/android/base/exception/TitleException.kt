package com.melvebex.vlive.android.base.exception

import androidx.annotation.StringRes

/**
 * A validation failure for a title, carrying the string resource to show.
 */
class TitleException(@StringRes messageRes: Int) : ValidationException(messageRes)
