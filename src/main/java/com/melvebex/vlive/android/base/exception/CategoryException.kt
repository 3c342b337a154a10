/*
 * A validation failure for a category, carrying the string resource to show.
 */
package com.melvebex.vlive.android.base.exception

import androidx.annotation.StringRes

class CategoryException(@StringRes messageRes: Int) : ValidationException(messageRes)
