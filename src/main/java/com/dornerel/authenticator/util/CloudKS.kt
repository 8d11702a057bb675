/*
 * Encrypts and decrypts strings with AES in CBC mode. The 256-bit key is derived by PBKDF2 from a
 * password stored in a string resource, a Base64 salt supplied by the caller, and the shared
 * iteration count. Each call rebuilds the key, so text can be recovered only with the same salt
 * and IV that were used to encrypt it. Both methods return an empty string on any failure.
 */
package com.dornerel.authenticator.util

import android.content.Context
import android.util.Base64
import com.obdaria.core.analytics.audit.logDebug
import com.dornerel.authenticator.R
import com.dornerel.authenticator.oktamfa.utils.OktaMfaDataHelper
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

class CloudKS {
    fun eCry(
        context: Context,
        dataToEncry: String,
        salt: String,
        iv: String,
    ): String {
        try {
            val cs = context.getString(R.string.auth_pbe).toCharArray()
            // The 256 is the derived key length in bits, which gives an AES-256 key. A different
            // salt or iteration count produces a different key.
            val pbeKeySpec =
                PBEKeySpec(
                    cs,
                    Base64.decode(salt, Base64.DEFAULT),
                    OktaMfaDataHelper.hashingIterationCount,
                    256,
                )
            val f = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
            val secretKeySpec = SecretKeySpec(f.generateSecret(pbeKeySpec).encoded, "AES")
            // The IV must decode to 16 bytes, the AES block size; otherwise init throws and the
            // method returns an empty string.
            val secureRandom = IvParameterSpec(Base64.decode(iv, Base64.DEFAULT))
            val cipher: Cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, secureRandom)
            // The plaintext is UTF-8 encoded, and the Base64.DEFAULT output may contain line
            // breaks, which Base64.decode in dCry accepts.
            return Base64.encodeToString(cipher.doFinal(dataToEncry.toByteArray()), Base64.DEFAULT)
        } catch (e: Exception) {
            logDebug("CloudKS", e.message ?: "Encryption failed")
        }
        return ""
    }

    fun dCry(
        context: Context,
        encrypted: String,
        salt: String,
        iv: String,
    ): String {
        try {
            val cs = context.getString(R.string.auth_pbe).toCharArray()
            val pbeKeySpec: PBEKeySpec =
                PBEKeySpec(
                    cs,
                    Base64.decode(salt, Base64.DEFAULT),
                    OktaMfaDataHelper.hashingIterationCount,
                    256,
                )
            val f = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
            val secretKeySpec = SecretKeySpec(f.generateSecret(pbeKeySpec).encoded, "AES")
            val cipher: Cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
            val iv = IvParameterSpec(Base64.decode(iv, Base64.DEFAULT))
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, iv)
            return String(cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT)))
        } catch (e: Exception) {
            logDebug("CloudKS", e.message ?: "Decryption failed", true)
        }
        // An empty return cannot be told apart from an empty plaintext, so callers cannot detect a
        // failure from the result alone.
        return ""
    }
}
