package com.melvebex.vlive.android.base.exception

import androidx.annotation.StringRes

/** The profile's date of birth or age range is missing or not allowed. */
class AgeException(@StringRes messageResId: Int) : ValidationException(messageResId)
