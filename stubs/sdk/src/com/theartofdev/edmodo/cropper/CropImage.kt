// Stand-in for the Android Image Cropper library (com.theartofdev.edmodo:android-image-cropper):
// there is no crop screen; start() hands the chosen image back uncropped as the crop result.
package com.theartofdev.edmodo.cropper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.fragment.app.Fragment

object CropImage {
    const val CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203
    private const val EXTRA_RESULT = "CROP_IMAGE_EXTRA_RESULT"

    fun activity(uri: Uri?) = ActivityBuilder(uri)

    /** Reading a content or file image needs no extra permission here. */
    fun isReadExternalStoragePermissionsRequired(context: Context, uri: Uri): Boolean = false

    fun getActivityResult(data: Intent?): ActivityResult =
        ActivityResult(data?.getParcelableExtra(EXTRA_RESULT))

    class ActivityResult(val uri: Uri?)

    class ActivityBuilder(private val uri: Uri?) {
        fun setAspectRatio(x: Int, y: Int) = this
        fun setRequestedSize(width: Int, height: Int, options: CropImageView.RequestSizeOptions) = this
        fun setOutputCompressFormat(format: Bitmap.CompressFormat) = this

        @Suppress("DEPRECATION")
        fun start(context: Context, fragment: Fragment) {
            fragment.onActivityResult(CROP_IMAGE_ACTIVITY_REQUEST_CODE, Activity.RESULT_OK,
                Intent().putExtra(EXTRA_RESULT, uri))
        }
    }
}

class CropImageView {
    enum class RequestSizeOptions { NONE, SAMPLING, RESIZE_INSIDE, RESIZE_FIT, RESIZE_EXACT }
}
