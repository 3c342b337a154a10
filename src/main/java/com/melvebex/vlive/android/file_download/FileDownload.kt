package com.melvebex.vlive.android.file_download

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.fragment.app.Fragment
import com.melvebex.core.extensions.toast
import com.melvebex.vlive.android.R
import java.io.File

/**
 * Ticket attachments: picking a document, the size limit, and opening or downloading a file.
 */
object FileDownload {

    const val REQUEST_CODE = 1001
    private const val PERMISSION_REQUEST_CODE = 102
    private const val MAX_FILE_SIZE = 5L * 1024 * 1024

    /** Opens the document picker for fragment; the result comes under [REQUEST_CODE]. */
    fun selectDocumentFile(fragment: Fragment) {
        @Suppress("DEPRECATION")
        fragment.startActivityForResult(Intent(Intent.ACTION_OPEN_DOCUMENT).setType("*/*")
            .addCategory(Intent.CATEGORY_OPENABLE), REQUEST_CODE)
    }

    /** True when file is small enough to attach; otherwise the user is told. */
    fun validateFileSize(context: Context, file: File): Boolean {
        if (file.length() <= MAX_FILE_SIZE) return true
        context.toast(context.getString(R.string.ticket_file_too_large))
        return false
    }

    fun viewFile(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * True when a file may be downloaded; before Android 10 this needs the storage permission,
     * which is asked for (the answer comes to fragment under 102) and false returned.
     */
    fun hasPermissionOrRequest(context: Context, fragment: Fragment): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
            context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        ) return true
        @Suppress("DEPRECATION")
        fragment.requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), PERMISSION_REQUEST_CODE)
        return false
    }

    /** Downloads url into the public downloads folder; DownloadManager tells when it is done. */
    fun startDownloading(context: Context, url: String) {
        val uri = Uri.parse(url)
        val request = DownloadManager.Request(uri)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, uri.lastPathSegment ?: "attachment")
        context.getSystemService(DownloadManager::class.java)?.enqueue(request)
    }
}
