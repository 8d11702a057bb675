/*
 * Splits a dot-separated token into header, payload and signature, and parses the payload as JSON
 * when constructed. The signature is checked with SHA256withRSA against the given public key.
 * `getPayload` runs that check and propagates its exceptions. `isValid` combines the check with an
 * "exp" test and turns any exception into false.
 */
package com.belnovel.mobile.auth

import android.util.Base64
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.SignatureException
import java.util.Calendar
import org.json.JSONException
import org.json.JSONObject

class JWebToken @Throws(JSONException::class) constructor(token: String, private val publicKey: PublicKey) {

    private val encodedHeader: String
    private val payloadString: String
    private val payload: JSONObject
    private val signature: String

    init {
        // Trailing empty segments are dropped, so "a.b." yields two segments and is rejected,
        // while "a.b.c" yields three.
        val segments = Regex("\\.").split(token).dropLastWhile { it.isEmpty() }.toTypedArray()
        // `require(false)` always throws `IllegalArgumentException` with this message.
        if (segments.size != 3) require(false) { "Invalid Token format" }
        encodedHeader = segments[0]
        payloadString = segments[1]
        // The payload uses the URL-safe Base64 alphabet, and malformed JSON throws `JSONException`
        // from the constructor.
        payload = Base64.decode(payloadString, Base64.URL_SAFE).decodeToString().let { JSONObject(it) }
        signature = segments[2]
        require(signature.isNotEmpty()) { "Token does not contain required signature" }
    }

    @Throws(NoSuchAlgorithmException::class, InvalidKeyException::class, SignatureException::class)
    fun getPayload(): JSONObject {
        return Base64.decode(signature, Base64.URL_SAFE)
            .let { verifySignatureFor(publicKey, encodedHeader, payloadString, it) }
            .let { payload }
    }

    /**
     * "exp" is in seconds and is compared with the current time truncated to seconds. For example,
     * exp 1000 at 999.9 s gives 1000 > 999, so the token is valid. A token without "exp" never
     * expires here.
     */
    fun isValid(): Boolean {
        return try {
            Base64.decode(signature, Base64.URL_SAFE)
                .let { verifySignatureFor(publicKey, encodedHeader, payloadString, it) }
                .let { verified -> verified && (!payload.has("exp") || payload.getLong("exp") > Calendar.getInstance().timeInMillis/1000) } }
        catch(e: Exception) { false }
    }

    /**
     * Rejoins the three stored segments with dots.
     */
    override fun toString(): String {
        return "$encodedHeader.$payloadString.$signature"
    }

    companion object {
        /**
         * The signed bytes are the still-encoded header and payload text joined by a dot, not the
         * decoded JSON.
         */
        @Throws(NoSuchAlgorithmException::class, InvalidKeyException::class, SignatureException::class)
        private fun verifySignatureFor(publicKey: PublicKey, header: String, payload: String, signatureBytes: ByteArray): Boolean {
            "$header.$payload".encodeToByteArray().let { return verifySignatureFor(publicKey, it, signatureBytes) }
        }

        @Throws(NoSuchAlgorithmException::class, InvalidKeyException::class, SignatureException::class)
        private fun verifySignatureFor(publicKey: PublicKey, content: ByteArray, signatureBytes: ByteArray): Boolean {
            // A fresh `Signature` is created on each call, so verifications share no state.
            return Signature.getInstance("SHA256withRSA").run {
                initVerify(publicKey)
                update(content)
                verify(signatureBytes)
            }
        }
    }
}
