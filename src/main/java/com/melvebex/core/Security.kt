package com.melvebex.core

import android.util.Base64
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

object Security {

    /**
     * Encrypts data with algorithm (e.g. "AES", which the JDK runs as AES/ECB/PKCS5Padding) under a
     * 128-bit key made of the first 16 bytes of SHA-256(seed); the result is Base64 without line
     * breaks, or null when the algorithm is not available.
     */
    fun encrypt(seed: String, data: String, algorithm: String): String? = try {
        val key = MessageDigest.getInstance("SHA-256").digest(seed.toByteArray()).copyOf(16)
        val cipher = Cipher.getInstance(algorithm)
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, algorithm.substringBefore('/')))
        Base64.encodeToString(cipher.doFinal(data.toByteArray()), Base64.NO_WRAP)
    } catch (e: java.security.GeneralSecurityException) {
        null
    }
}
