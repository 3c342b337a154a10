package com.melvebex.vlive.android.base.exception

import androidx.annotation.StringRes

/** The second password field (new or confirmation password) is not valid. */
class ConfirmPasswordException(@StringRes messageResId: Int) : ValidationException(messageResId)
