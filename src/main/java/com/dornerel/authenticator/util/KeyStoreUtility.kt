/*
 * Keeps RSA key pairs in the Android Keystore and uses them to encrypt and decrypt strings with
 * OAEP padding, producing Base64 ciphertext. The alias constructor loads the keystore and creates
 * a pair under that alias if none exists. doEncryption and doDecryption then look the key up by
 * alias. Failures are swallowed: encryption returns null and decryption returns an empty string. A
 * static helper turns a digest of any bytes into colon-separated hex.
 */
package com.dornerel.authenticator.util

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.io.ByteArrayInputStream
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.spec.MGF1ParameterSpec
import java.util.Calendar
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.KeyGenerator
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource
import kotlin.jvm.JvmStatic

class KeyStoreUtility {
    private var mKeyGenerator: KeyGenerator? = null
    private val TAG = javaClass.name
    private var context: Context
    private var ks: KeyStore? = null

    /**
     * This constructor only obtains the keystore; unlike the alias constructor, it does not call
     * load or create a key.
     */
    constructor(context: Context) {
        this.context = context
        try {
            ks = KeyStore.getInstance("AndroidKeyStore")
        } catch (e: KeyStoreException) {
            e.printStackTrace()
        }
    }

    constructor(context: Context, alias: String) {
        this.context = context
        this.initialize(alias)
    }

    private fun initialize(alias: String) {
        try {
            ks = KeyStore.getInstance("AndroidKeyStore")
            ks!!.load(null)
            val aliases = ks!!.aliases()
            while (aliases.hasMoreElements()) {
                val key = aliases.nextElement()
                // The alias match ignores case. An existing key is reused, so the pair persists
                // across instances.
                if (key.equals(alias, ignoreCase = true)) {
                    return
                }
            }
            genkey(alias)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun genkey(alias: String) {
        try {
            val start = Calendar.getInstance()
            start.time
            start.add(Calendar.YEAR, 10)
            start.time
            val generator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore")
            // The private key stays inside the keystore. The pair permits encrypt and decrypt with
            // OAEP padding and SHA-256 or SHA-512 digests, and the ciphers below must stay within
            // these settings.
            generator.initialize(KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_DECRYPT or KeyProperties.PURPOSE_ENCRYPT).setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512).setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_OAEP).build())
            generator.generateKeyPair()

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun doEncryption(userInput: String, alias: String): String? {
        try {
            val publicKey = ks!!.getCertificate(alias).publicKey
            // OAEP uses SHA-256 for the message digest and SHA-1 for MGF1. doDecryption builds the
            // same spec, and the two must match or decryption fails.
            val s = OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT)
            val cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding")
            cipher.init(Cipher.ENCRYPT_MODE, publicKey, s)
            // With the default 2048-bit RSA key, OAEP with SHA-256 fits at most 256 − 2·32 − 2 =
            // 190 input bytes. Longer UTF-8 input throws, and the method returns null.
            return Base64.encodeToString(cipher.doFinal(userInput.toByteArray()), Base64.DEFAULT)
        } catch (e: Exception) {
            return null
        }

    }

    fun doDecryption(cipherText: String, alias: String): String {
        try {
            // For a missing alias, getKey returns null and the cast throws, so the method returns
            // an empty string.
            val privateKey = ks!!.getKey(alias, null) as PrivateKey
            val s = OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT)
            val cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding")
            cipher.init(Cipher.DECRYPT_MODE, privateKey, s)
            val text = cipherText
            val inputS = CipherInputStream(ByteArrayInputStream(Base64.decode(text, Base64.DEFAULT)), cipher)
            var nextByte: Int
            val buffer = ArrayList<Byte>()
            // The stream decrypts as it is read. Bytes are collected one at a time, then copied
            // into an array and decoded as UTF-8.
            nextByte = inputS.read()
            while (nextByte != -1) {
                buffer.add(nextByte.toByte())
                nextByte = inputS.read()
            }
            val bufferTemp = ByteArray(buffer.size)
            var i = 0
            for (b in buffer) {
                bufferTemp[i] = b
                i++
            }
            return String(bufferTemp)
        } catch (e: Exception) {
            return ""
        }

    }

    companion object {
        val ALIAS_SSO = "swy_sso"
        val ALIAS_CREDENTIALS = "swy_authenticator"
        private val ALIAS_FINGER_PRINT = "fingerprint"
        val ALIAS_OKTA = "okta"

        /**
         * Hashes the bytes with the named algorithm and writes each digest byte as two lowercase
         * hex digits joined by colons; for example, bytes 0x0A and 0xFF give "0a:ff". An unknown
         * algorithm leaves the buffer empty, so the result is an empty string.
         */
        @JvmStatic
        fun getFingerprint(
                byteStr: ByteArray?,
                algorithm: String
        ): String {
            val buffer = StringBuffer()
            try {
                val md = MessageDigest.getInstance(algorithm)
                md.reset()
                md.update(byteStr)
                val fpData = md.digest()

                for (i in fpData.indices) {
                    // toHexString drops the leading zero, so single-digit values are padded to
                    // keep two digits per byte.
                    if (Integer.toHexString(0xFF and fpData[i].toInt()).length == 1) {
                        buffer.append("0").append(Integer.toHexString(0xFF and fpData[i].toInt()))
                    } else {
                        buffer.append(Integer.toHexString(0xFF and fpData[i].toInt()))
                    }
                    buffer.append(":")
                }
                buffer.deleteCharAt(buffer.length - 1)

            } catch (e: NoSuchAlgorithmException) {
            }
            return buffer.toString()
        }
    }

}
