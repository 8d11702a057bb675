/*
 * Encrypts and decrypts UTF-8 strings with AES under a random key made for each instance, and
 * returns Base64 text. The key and IV are held as hex strings and are decoded to bytes only when a
 * cipher is set up. Both directions pick their branch by comparing Crypto.VERSION with
 * CryptoAlgorithm.ACP5_RNP1. On a match, the IV stays in the iv field. Otherwise, GCM is used and
 * the IV is carried at the front of the output.
 */
package com.obrelia.cpsdk.singleton

import com.obrelia.cpsdk.Crypto
import com.obrelia.cpsdk.CryptoAlgorithm
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.apache.commons.codec.DecoderException
import org.apache.commons.codec.binary.Base64
import org.apache.commons.codec.binary.Hex

class AesBuilder {
    /**
     * 32 random bytes become 64 hex characters, which getKey decodes back into a 32-byte key.
     */
    var password: String = random(32)
    var iv = random(Crypto.IV_LENGTH)
    /**
     * Computed once from the initial password, so assigning password later leaves aesKey
     * unchanged.
     */
    var aesKey = getKey(password)

    fun aesEncrypt(payLoad: String): String {
        val cipher: Cipher = Cipher.getInstance(Crypto.AES_TRANSFORMATION)
        // Each call replaces iv. In the first branch, a result decrypts only while iv still holds
        // the value set here.
        iv = random(Crypto.IV_LENGTH)

        return if (CryptoAlgorithm.ACP5_RNP1.version == Crypto.VERSION) {
            cipher.init(Cipher.ENCRYPT_MODE, aesKey, IvParameterSpec(hex(iv)))
            val encryptedBytes: ByteArray = cipher.doFinal(payLoad.toByteArray(charset = Charsets.UTF_8))
            base64(encryptedBytes)
        } else {
            // Uses a 128-bit authentication tag, which must match the tag length given in
            // aesDecrypt.
            val ivSpec = GCMParameterSpec(128, hex(iv))
            cipher.init(Cipher.ENCRYPT_MODE, aesKey, ivSpec)

            val cipheredPayLoad = cipher.doFinal(payLoad.toByteArray(Charsets.UTF_8))
            // The IV is prepended to the ciphertext
            base64(hex(iv) + cipheredPayLoad)
        }
    }

    fun aesDecrypt(payLoad: String): String {
        // Any failure, such as a wrong key, wrong IV or damaged input, returns an empty string
        // instead of throwing.
        return try {
            val cipher: Cipher = Cipher.getInstance(Crypto.AES_TRANSFORMATION)

            if (CryptoAlgorithm.ACP5_RNP1.version == Crypto.VERSION) {
                cipher.init(Cipher.DECRYPT_MODE, aesKey, IvParameterSpec(hex(iv)))
                String(cipher.doFinal(base64(payLoad)), Charsets.UTF_8)
            } else {
                // The first IV_LENGTH decoded bytes are the IV written by aesEncrypt; the
                // remaining bytes are ciphertext followed by its tag.
                val base = base64(payLoad).copyOf(Crypto.IV_LENGTH)
                val ivSpec = GCMParameterSpec(128, base)
                cipher.init(Cipher.DECRYPT_MODE, aesKey, ivSpec)

                String(
                    cipher.doFinal(
                        base64(payLoad).copyOfRange(
                            Crypto.IV_LENGTH,
                            base64(payLoad).size
                        )
                    ),
                    Charsets.UTF_8
                )
            }
        } catch (ignore: Exception) {
            ""
        }
    }

    private fun getKey(password: String): SecretKey {
        return SecretKeySpec(hex(password), "AES")
    }

    private fun random(length: Int): String {
        val bytes = ByteArray(length)
        SecureRandom().nextBytes(bytes)
        return hex(bytes)
    }

    private fun hex(bytes: ByteArray): String {
        return Hex.encodeHex(bytes).concatToString()
    }

    private fun base64(bytes: ByteArray): String {
        return String(Base64.encodeBase64(bytes), Charsets.UTF_8)
    }

    private fun base64(str: String): ByteArray {
        return Base64.decodeBase64(str.toByteArray(Charsets.UTF_8))
    }

    @Throws(IllegalStateException::class)
    private fun hex(str: String): ByteArray {
        try {
            return Hex.decodeHex(str.toCharArray())
        } catch (e: DecoderException) {
            // Malformed hex is rethrown as an unchecked IllegalStateException.
            throw IllegalStateException(e)
        }
    }
}
