/*
 * Parcelable value holding nullable ar, default and en strings.
 */
package com.melvebex.vlive.android.ui.walk_throgh.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Description(
    val ar: String?,
    val default: String?,
    val en: String?
) : Parcelable
