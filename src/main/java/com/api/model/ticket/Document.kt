package com.api.model.ticket

import com.google.gson.annotations.SerializedName

/**
 * A file attached to a ticket message. fileLocalPath is true once the file has been downloaded.
 */
data class Document(
    @SerializedName("filename") val fileName: String?,
    @SerializedName("filetype") val fileType: String?,
    @SerializedName("fileurl") val fileUrl: String,
    @SerializedName("filelocalpath") var fileLocalPath: Boolean = false
)
