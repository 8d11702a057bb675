/*
 * Keeps one random local secret per instance. The secret is encrypted under an AES key held in the
 * Android keystore, and the ciphertext and its IV are saved in the given SharedPreferences.
 * getOrCreateLocalSecret first tries to decrypt the stored value. Any failure there falls back to
 * createLocalSecret, which makes the keystore key if it is absent, draws a new secret and
 * overwrites both stored strings. The result is cached in localSecret, so later calls return it
 * without reading storage. The keystore alias is the given alias plus a fixed suffix, and the IV
 * is stored under the data key with IV_PREFIX in front.
 */
package com.obrelia.util.crypto

import android.content.Context
import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import com.obrelia.util.crypto.Crypto.AES_CBC_PKCS7_PADDING
import com.obrelia.util.crypto.Crypto.ANDROID_KEYSTORE
import com.obrelia.util.crypto.Crypto.IV_PREFIX
import com.obrelia.util.utils.FDLogger
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.security.KeyStore
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.CipherOutputStream
import javax.crypto.KeyGenerator
import javax.crypto.spec.IvParameterSpec

class AndroidKeystoreManager constructor(private val sharedPreferences: SharedPreferences,
                                         private val encryptedDataKey: String,
                                         private val keystoreAlias: String,
                                         private val organization: String) {

    companion object {
        private const val API_LEVEL_23_SUFFIX = "_23"
    }

    /**
     * Cached plain secret; while it is non-null decryptLocalSecret returns at once, and
     * createLocalSecret resets it to null on failure, so getOrCreateLocalSecret then returns null.
     */
    var localSecret: String? = null

    private var keyStore: KeyStore? = null

    init {
        try {
            // The Android keystore has to be loaded, here with a null parameter, before aliases
            // can be looked up; a failure is only logged, and later key lookups then fail inside
            // their own catch blocks.
            this.keyStore = KeyStore.getInstance(ANDROID_KEYSTORE)
            keyStore?.load(null)
        } catch (e: Exception) {
            FDLogger.e(e, "Failed to load keystore")
        }

    }

    fun getOrCreateLocalSecret(context: Context): String? {
        decryptLocalSecret(context)
        return localSecret
    }

    private fun generateNewKeyPair(context: Context) {
        try {
            // With no keystore the method returns without a key, and createLocalSecret then fails
            // on the missing entry and logs.
            if (keyStore == null || keyStore!!.containsAlias(keystoreAlias + API_LEVEL_23_SUFFIX)) {
                // Key already exists
                return
            }

            // Asks for a 256-bit AES key for CBC with PKCS7 padding, usable to both encrypt and
            // decrypt, generated inside the keystore under the suffixed alias.
            val keyGenParameterSpec = KeyGenParameterSpec.Builder(keystoreAlias + API_LEVEL_23_SUFFIX,
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .setKeySize(256)
                    .build()
            val keyPairGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEYSTORE)
            keyPairGenerator.init(keyGenParameterSpec)

            keyPairGenerator.generateKey()

        } catch (e: Exception) {
            FDLogger.e(e, "Failed to generate keypair")
        }
    }

    fun createLocalSecret(context: Context) {
        generateNewKeyPair(context)
        try {

            // A UUID without dashes is 32 hex characters; the first 24 of their bytes
            // Base64-encode to a 32-character secret with no padding.
            val uuidString = UUID.randomUUID().toString().replace("-".toRegex(), "")
            val bytes = uuidString.toByteArray()
            // Keep only the first 24 bytes of the hex string
            val localSecretBytes = ByteArray(24)
            System.arraycopy(bytes, 0, localSecretBytes, 0, localSecretBytes.size)
            localSecret = Base64.encodeToString(localSecretBytes, Base64.NO_WRAP)
            FDLogger.d("CRYPTO", "localSecret created")

            val entry = if (keyStore != null) keyStore!!.getEntry(keystoreAlias + API_LEVEL_23_SUFFIX, null) else null
            val secretKey = (entry as KeyStore.SecretKeyEntry).secretKey

            val cipher = Cipher.getInstance(AES_CBC_PKCS7_PADDING)
            // No IV is passed, so the cipher supplies its own; it is saved so decryptLocalSecret
            // can rebuild the same cipher state.
            cipher.init(Cipher.ENCRYPT_MODE, secretKey)
            val iv = Base64.encodeToString(cipher.iv, Base64.NO_WRAP)
            sharedPreferences.edit().putString(IV_PREFIX + encryptedDataKey, iv).apply()

            val byteArrayOutputStream = ByteArrayOutputStream()
            val cipherOutputStream = CipherOutputStream(byteArrayOutputStream, cipher)
            cipherOutputStream.write(if (localSecret != null) localSecret!!.toByteArray() else null)
            // Closing finishes the cipher and adds the padding block, so the 32-byte secret
            // becomes 48 bytes, stored as 64 Base64 characters.
            cipherOutputStream.close()

            sharedPreferences.edit().putString(encryptedDataKey, Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.NO_WRAP)).apply()
        } catch (e: Exception) {
            FDLogger.e(e, "createLocalSecret failed")
            // Clears the cache so callers get null rather than a secret whose stored copy may be
            // missing.
            localSecret = null
        }

    }

    private fun decryptLocalSecret(context: Context) {
        if (localSecret != null) {
            return
        }
        try {
            val iv = sharedPreferences.getString(IV_PREFIX + encryptedDataKey, "")
            val entry = if (keyStore != null) keyStore!!.getEntry(keystoreAlias + API_LEVEL_23_SUFFIX, null) else null
            val secretKey = (entry as KeyStore.SecretKeyEntry).secretKey

            val cipher = Cipher.getInstance(AES_CBC_PKCS7_PADDING)
            cipher.init(Cipher.DECRYPT_MODE, secretKey, IvParameterSpec(Base64.decode(iv, Base64.NO_WRAP)))
            val cipherInputStream = CipherInputStream(ByteArrayInputStream(Base64.decode(sharedPreferences.getString(encryptedDataKey, ""), Base64.NO_WRAP)), cipher)
            val values = ArrayList<Byte>()
            var nextByte: Int
            // Reads one byte at a time until end of stream; the cipher stream strips the padding
            // when it reaches the end.
            while (cipherInputStream.read().also { nextByte = it } != -1) {
                values.add(nextByte.toByte())
            }

            val bytes = ByteArray(values.size)
            for (i in bytes.indices) {
                bytes[i] = values[i]
            }

            // Decodes with the platform default charset; the secret is Base64 text, so its bytes
            // are ASCII.
            localSecret = String(bytes, 0, bytes.size)
        } catch (e: Exception) {
            FDLogger.e(Throwable("Failed to get the local secret key. Creating new local secret key"))
            // A missing IV, a missing key entry, bad padding or any other exception all end here,
            // and a new secret replaces the stored one.
            createLocalSecret(context)
        }

    }
}
