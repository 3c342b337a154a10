package com.melvebex.vlive.android.util

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.fragment.app.Fragment

/**
 * Picks an image from the gallery for fragment: the result comes to its onActivityResult under
 * [REQUEST_CODE].
 */
object ImagePicker {

    const val REQUEST_CODE = 101
    private const val PERMISSION_REQUEST_CODE = 102

    private val readPermission
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES
        else Manifest.permission.READ_EXTERNAL_STORAGE

    /** The picked image, null when the result carries none. */
    fun parseImageUri(context: Context, data: Intent?): Uri? = data?.data

    /**
     * True when the images may be read; otherwise the permission is asked for (the answer comes
     * to fragment's onRequestPermissionsResult under 102) and false is returned.
     */
    fun hasPermissionOrRequest(context: Context, fragment: Fragment): Boolean {
        if (context.checkSelfPermission(readPermission) == PackageManager.PERMISSION_GRANTED) return true
        @Suppress("DEPRECATION")
        fragment.requestPermissions(arrayOf(readPermission), PERMISSION_REQUEST_CODE)
        return false
    }

    fun startImagePicker(context: Context, fragment: Fragment) {
        @Suppress("DEPRECATION")
        fragment.startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
            .addCategory(Intent.CATEGORY_OPENABLE), REQUEST_CODE)
    }
}
