/*
 * Robolectric test of the headers AuthInterceptor adds. A second interceptor captures the outgoing
 * request and answers 200 itself.
 */
package com.api

import org.robolectric.RuntimeEnvironment
import com.api.db.AppDatabase
import com.api.db.DbHelper
import com.api.db.PrefManager
import com.api.request.AuthInterceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AuthInterceptorTest {

    /**
     * Runs one request through AuthInterceptor and returns it as the last interceptor saw it, with
     * every header added before that point.
     */
    private fun headersSent(prefManager: PrefManager, appDatabase: AppDatabase): Request {
        var sent: Request? = null
        val client = OkHttpClient.Builder()
            .addInterceptor(AuthInterceptor(prefManager, appDatabase))
            .addInterceptor { chain ->
                sent = chain.request()
                // A built response ends the chain here, so no connection to the host in the URL is
                // made.
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(null, "")).build()
            }.build()
        client.newCall(Request.Builder().url("http://localhost/content").build()).execute().close()
        return sent!!
    }

    @Test
    fun sendsTheDeviceTokenAndTheSessionTokenOnlyWhenThereIsASession() {
        val context = RuntimeEnvironment.getApplication()
        val prefManager = PrefManager(context).apply { deviceJWT = "device" }
        val appDatabase = AppDatabase(DbHelper(context))

        // With no session JWT stored, only Authorization is sent, carrying the device token as
        // Bearer.
        val anonymous = headersSent(prefManager, appDatabase)
        assertEquals("Bearer device", anonymous.header("Authorization"))
        assertNull(anonymous.header("X-SESSION"))

        // Once a session JWT is stored, the same interceptor sends it unchanged in X-SESSION.
        prefManager.sessionJWT = "session"
        assertEquals("session", headersSent(prefManager, appDatabase).header("X-SESSION"))
    }
}
