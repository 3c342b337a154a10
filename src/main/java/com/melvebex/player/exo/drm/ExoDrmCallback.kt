/*
 * Implements the MediaDrmCallback through which ExoPlayer performs provisioning and license
 * requests. Provisioning is a POST whose signed request goes in the URL, and up to five 307/308
 * redirects are followed by hand. Key requests first get parameters and headers from the
 * DrmAuthenticator for this media. The drmInfo request format then picks one of two paths.
 * FORM_DATA sends the Base64 challenge as a form field; any other format sends the raw challenge
 * with merged request properties. Both paths go through a DrmDataSource bound to the license URL.
 * keyRequestProperties is guarded by its own lock, so its setters may run from another thread.
 */
package com.melvebex.player.exo.drm

import android.net.Uri
import android.util.Base64

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.drm.ExoMediaDrm
import com.google.android.exoplayer2.drm.MediaDrmCallback
import com.google.android.exoplayer2.upstream.DataSourceInputStream
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.util.Util
import com.melvebex.player.core.drm.DrmAuthenticator
import com.melvebex.player.core.drm.DrmInfo
import com.melvebex.player.core.drm.DrmRequestFormat
import com.melvebex.player.core.media.Media
import com.melvebex.player.exo.api.DrmDataSource

import java.util.UUID

class ExoDrmCallback<T>(private val dataSourceFactory: HttpDataSource.Factory,
                        private val drmInfo: DrmInfo,
                        private val media: Media<T>,
                        private val drmAuthenticator: DrmAuthenticator<T>) : MediaDrmCallback {

    /**
     * All license requests go through this source; executePost is used only for provisioning.
     */
    private val drmDataSource = DrmDataSource(drmInfo.licenseUrl)

    /**
     * Insertion order is kept, and setting an existing name replaces its value.
     */
    private val keyRequestProperties: MutableMap<String, String> = LinkedHashMap()

    fun setKeyRequestProperty(name: String, value: String) {
        Assertions.checkNotNull(name)
        Assertions.checkNotNull(value)
        synchronized(keyRequestProperties) { keyRequestProperties.put(name, value) }
    }

    fun clearKeyRequestProperty(name: String) {
        Assertions.checkNotNull(name)
        synchronized(keyRequestProperties) { keyRequestProperties.remove(name) }
    }

    fun clearAllKeyRequestProperties() {
        synchronized(keyRequestProperties) { keyRequestProperties.clear() }
    }

    override fun executeProvisionRequest(uuid: UUID, request: ExoMediaDrm.ProvisionRequest): ByteArray {
        // The provisioning data is decoded as UTF-8 and appended as the signedRequest parameter;
        // the POST has no body or extra headers.
        val url: String = request.defaultUrl + "&signedRequest=" + Util.fromUtf8Bytes(request.data)
        return executePost(dataSourceFactory, url, null, null)
    }

    override fun executeKeyRequest(uuid: UUID, request: ExoMediaDrm.KeyRequest): ByteArray {
        // The authorization result is copied into a mutable map so that the challenge can be added
        // without touching the authenticator's map.
        val urlRequestProperties: MutableMap<String, String> = drmAuthenticator.authorize(media).toMutableMap()
        val headers = drmAuthenticator.headers(media)
        return if (drmInfo.drmRequestInfo.format == DrmRequestFormat.FORM_DATA) {
            // Flag 0 is Base64.DEFAULT, which wraps the output with line breaks every 76
            // characters.
            val base64drmRequest = Base64.encodeToString(request.data, 0)
            val requestDataKey = drmInfo.drmRequestInfo.requestDataKey
            // The field name comes from drmInfo; an authorize entry with the same key is
            // overwritten.
            urlRequestProperties[requestDataKey] = base64drmRequest
            drmDataSource.acquireLicense(headers, urlRequestProperties)
        } else {
            val requestProperties: MutableMap<String, String> = HashMap()
            // Add standard request properties for supported schemes.
            val contentType: String = when (uuid) {
                C.PLAYREADY_UUID -> "text/xml"
                C.CLEARKEY_UUID -> "application/json"
                else -> "application/octet-stream"
            }
            if (headers.isNotEmpty()) {
                requestProperties.putAll(headers)
            }

            // The later puts win, so the precedence runs authenticator headers, then Content-Type
            // and SOAPAction, then keyRequestProperties, then authorize parameters.
            requestProperties["Content-Type"] = contentType
            if (C.PLAYREADY_UUID == uuid) {
                requestProperties["SOAPAction"] =
                    "http://schemas.microsoft.com/DRM/2007/03/protocols/AcquireLicense"
            }
            // Add additional request properties.
            synchronized(keyRequestProperties) { requestProperties.putAll(keyRequestProperties) }

            // On this path the authorize parameters become request properties, and the copied map
            // is cleared afterwards.
            if(!urlRequestProperties.isEmpty()){
                synchronized(urlRequestProperties){
                    for(( key, value) in urlRequestProperties.entries){
                        requestProperties[key!!] = value.toString()
                    }
                    urlRequestProperties.clear()
                }
            }
            // The authenticator's query is passed separately, with the raw challenge bytes as the
            // body.
            val drmQuery = drmAuthenticator.query(media)
            drmDataSource.acquireLicense(requestProperties, drmQuery, request.data)
        }
    }

    companion object {
        private const val MAX_MANUAL_REDIRECTS = 5

        private fun executePost(
                dataSourceFactory: HttpDataSource.Factory,
                url: String,
                httpBody: ByteArray?,
                requestProperties: Map<String, String>?): ByteArray {
            var dataSource = dataSourceFactory.createDataSource()
            if (requestProperties != null) {
                for (requestProperty in requestProperties.entries) {
                    dataSource.setRequestProperty(requestProperty.key, requestProperty.value)
                }
            }
            // The loop retries only on redirects; any success returns from inside it.
            var manualRedirectCount = 0
            var redirectUrl: String? = url
            do {
                val dataSpec =
                        DataSpec(
                                Uri.parse(redirectUrl),
                                DataSpec.HTTP_METHOD_POST,
                                httpBody,  /* absoluteStreamPosition= */
                                0,  /* position= */
                                0,  /* length= */
                                C.LENGTH_UNSET.toLong(),
                                null,
                                DataSpec.FLAG_ALLOW_GZIP)
                val inputStream = DataSourceInputStream(
                        dataSource,
                        dataSpec
                )
                try {
                    return Util.toByteArray(inputStream)
                } catch (e: HttpDataSource.InvalidResponseCodeException) {
                    // For POST requests, the underlying network stack will not normally follow 307 or 308
                    // redirects automatically. Do so manually here.
                    redirectUrl =
                            if ((e.responseCode == 307 || e.responseCode == 308)
                                    && manualRedirectCount++ < MAX_MANUAL_REDIRECTS
                            ) {
                                getRedirectUrl(e)
                            } else {
                                null
                            }
                    // Other response codes, exhausted redirects, or a missing Location header
                    // rethrow the original exception.
                    if (redirectUrl == null) {
                        throw e
                    }
                } finally {
                    // Each attempt's stream is closed before the next try; a successful result is
                    // already read into the returned array.
                    Util.closeQuietly(inputStream)
                }
            } while (true)
        }

        private fun getRedirectUrl(exception: HttpDataSource.InvalidResponseCodeException): String? {
            // Only the first Location value is used; no headers or an empty list give null, which
            // ends the redirect loop.
            val headerFields: Map<String, List<String>>? = exception.headerFields
            if (headerFields != null) {
                val locationHeaders =
                        headerFields["Location"]
                if (locationHeaders != null && locationHeaders.isNotEmpty()) {
                    return locationHeaders[0]
                }
            }
            return null
        }
    }

}
