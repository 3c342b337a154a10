package com.melvebex.vlive.android.base.glide

import com.bumptech.glide.annotation.GlideExtension
import com.bumptech.glide.annotation.GlideOption
import com.bumptech.glide.request.BaseRequestOptions

/**
 * GlideApp's profile() option: a profile picture is shown cropped to a circle.
 */
@GlideExtension
object ProfileGlideExtension {

    @GlideOption
    @JvmStatic
    fun profile(options: BaseRequestOptions<*>): BaseRequestOptions<*> = options.circleCrop()
}
