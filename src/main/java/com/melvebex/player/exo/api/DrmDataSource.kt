/*
 * Sends DRM license challenges with an HttpURLConnection POST, either as URL-encoded form fields
 * or as a raw body with extra query parameters. Both paths end in post(), which returns the
 * response bytes or throws IOException on a status outside 2xx.
 */
package com.melvebex.player.exo.api

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * Posts license requests to licenseUrl and returns the response body.
 */
class DrmDataSource(private val licenseUrl: String) {

    /**
     * The Content-Type pair is added after headers, so it replaces any Content-Type the caller
     * passes.
     */
    fun acquireLicense(headers: Map<String, String>, formFields: Map<String, String>): ByteArray =
        post(licenseUrl, headers + ("Content-Type" to "application/x-www-form-urlencoded"),
            encode(formFields).toByteArray())

    fun acquireLicense(requestProperties: Map<String, String>, query: Map<String, String>, body: ByteArray): ByteArray {
        // Uses & when licenseUrl already has a query: "l/x?a=1" with b=2 becomes "l/x?a=1&b=2".
        val url = if (query.isEmpty()) licenseUrl
        else licenseUrl + (if ('?' in licenseUrl) "&" else "?") + encode(query)
        return post(url, requestProperties, body)
    }

    private fun encode(fields: Map<String, String>) = fields.entries.joinToString("&") {
        URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value, "UTF-8")
    }

    private fun post(url: String, headers: Map<String, String>, body: ByteArray): ByteArray {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            headers.forEach { (key, value) -> connection.setRequestProperty(key, value) }
            connection.outputStream.use { it.write(body) }
            val code = connection.responseCode
            // The status is checked before reading, because inputStream throws on error codes;
            // disconnect runs in finally either way.
            if (code !in 200..299) throw IOException("License request failed with HTTP $code")
            return connection.inputStream.use { it.readBytes() }
        } finally {
            connection.disconnect()
        }
    }
}
