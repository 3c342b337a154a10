/*
 * Pairs encrypted data with a hash, read from the JSON keys "encdata" and "hash".
 */
package com.api.model.subscriber

import com.google.gson.annotations.SerializedName

data class EncryptValue constructor(@SerializedName("encdata") val encryptedDATA: String?,
                                    @SerializedName("hash") val hash: String?)
