/*
 * Encrypts and decrypts one string with an AES/CBC key in the Android keystore that needs
 * fingerprint authentication before it can be used. A listen call first checks the feature flag,
 * the hardware and enrollment, then builds a cipher (creating the key on first use) and starts
 * fingerprint authentication with it. The encrypt and decrypt methods then run doFinal on a cipher
 * the caller passes in. Shared preferences hold the Base64 IV under "IV_" plus encryptedDataKey. A
 * stored IV is what makes decryption possible, and each successful encryption overwrites it. When
 * new enrollment invalidates the key, the key, the IV and the value under encryptedDataKey are all
 * removed.
 */
package com.obrelia.util.crypto

import android.content.Context
import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import android.util.Base64

import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.core.os.CancellationSignal

import com.obrelia.util.utils.DeviceUtils
import com.obrelia.util.utils.FDLogger

import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.UnrecoverableKeyException
import java.security.spec.InvalidParameterSpecException
import java.util.Arrays

import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec

class FingerprintKeystoreManager(
        context: Context,
        private val sharedPreferences: SharedPreferences,
        private val encryptedDataKey: String,
        private val keystoreAlias: String,
        private val fingerprintConfig: FingerprintConfig) {

    /**
     * Null when DeviceUtils reports no fingerprint support, and then canUseFingerprintAuth and
     * hasEnrolledFingerprints both return false.
     */
    private var fingerprintManager:FingerprintManagerCompat? = null
    /**
     * Stays null if loading fails, and getFingerprintCipher then returns null at the key lookup.
     */
    private var keyStore:KeyStore? = null
    /**
     * Replaced on each listen call and cleared by cancelListenForFingerprint.
     */
    private var cancellationSignal:CancellationSignal? = null

    init {
        if (DeviceUtils.isFingerprintSupported) {
            fingerprintManager = FingerprintManagerCompat.from(context)
        }

        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore")
            // The AndroidKeyStore must be loaded before aliases or keys can be read. A failure
            // here is only logged.
            keyStore?.load(null)
        } catch (e:Exception) {
            FDLogger.e(e, "Failed to load keystore")
        }
    }

    /**
     * @return false if fingerprint auth can't be used, true otherwise.
     */
    fun canUseFingerprintAuth():Boolean {
        // Both the config flag and detected hardware are required. Enrollment is checked
        // separately by hasEnrolledFingerprints.
        if (fingerprintConfig.isFingerprintFeatureEnabled()) {
            fingerprintManager?.let {
                 if (it.isHardwareDetected) return true
            }
        }
        return false
    }

    fun hasEnrolledFingerprints():Boolean {
        fingerprintManager?.let {
            if (it.hasEnrolledFingerprints()) return true
        }
        return false
    }

    private fun generateFingerprintKeyPair() {
        try {
            // If a key already exists under our alias it is reused instead of generating a new one.
            if (keyStore?.containsAlias(keystoreAlias) == true) {
                return
            }
            val builder = KeyGenParameterSpec.Builder(
                    keystoreAlias,
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
            // Enrolling a new fingerprint permanently invalidates this key, which surfaces as
            // KeyPermanentlyInvalidatedException in getFingerprintCipher.
            builder.setInvalidatedByBiometricEnrollment(true)

            val keyGen = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
            keyGen.init(builder.build())
            // Errors here are only logged. The getKey lookup that follows then finds no key and
            // the cipher request yields null.
            keyGen.generateKey()
        } catch (e:Exception) {
            FDLogger.e(e, "Failed to generate string")
        }
    }

    /**
     * Returns a cipher ready for cipherMode, or null. In encrypt mode the new IV is stored once
     * encryptUsingFingerprint succeeds, so the value saved under encryptedDataKey must then be
     * replaced by its result to stay decryptable. isRetry limits recovery to a single retry.
     */
    private fun getFingerprintCipher(cipherMode:Int, isRetry:Boolean):Cipher? {
        var cipher: Cipher? = null
        try {
            // Runs on every request, but it only creates a key when the alias is missing, for
            // example after the invalidation branch below deleted it.
            generateFingerprintKeyPair()
            // A missing entry, a non-secret key, or a null keystore all end the request with null.
            val key = keyStore?.getKey(keystoreAlias, null) as? SecretKey ?: return null
            cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES+"/"+KeyProperties.BLOCK_MODE_CBC+"/"+KeyProperties.ENCRYPTION_PADDING_PKCS7)
            if (cipherMode == Cipher.ENCRYPT_MODE) {
                // No IV is given, so the provider picks a random one. It is read back here and
                // saved by encryptUsingFingerprint for the decrypt path.
                cipher?.init(cipherMode, key)
                // Cipher parameters exist only after init, so the provider-chosen IV can be read
                // only here.
                val ivParams = cipher!!.parameters.getParameterSpec(IvParameterSpec::class.java)
                val iv = ivParams.iv
                // This encoded IV feeds only the debug log. The stored IV is written from
                // cipher.iv after doFinal.
                val encodedIv = Base64.encodeToString(Arrays.copyOf(iv, iv.size), Base64.NO_WRAP)
                FDLogger.d("CRYPTO_TAG", "encoded IV is %s", encodedIv)

            } else if (cipherMode == Cipher.DECRYPT_MODE) {
                //If we don't have an IV then we can't decrypt anything (IV also indicates if we've setup fingerprint auth or not)
                if (!sharedPreferences.contains("IV_" + encryptedDataKey)) {
                    return null
                }
                val encodedIv = sharedPreferences.getString("IV_" + encryptedDataKey, null)
                // The string is non-null here because the contains check above passed.
                val iv = Base64.decode(encodedIv, Base64.NO_WRAP)
                // Init with an invalidated key throws KeyPermanentlyInvalidatedException, which is
                // caught before the general InvalidKeyException handler because it is a subclass
                // of it.
                cipher?.init(cipherMode, key, IvParameterSpec(iv))
            }
        } catch (e:KeyPermanentlyInvalidatedException) {
            //The key can't be used anymore, so delete it together with the stored fingerprint data so a new key gets generated.
            try {
                keyStore?.deleteEntry(keystoreAlias)
                // The ciphertext is removed along with the IV, because it can't be decrypted
                // without the deleted key. apply writes asynchronously.
                sharedPreferences.edit().remove("IV_" + encryptedDataKey).remove(encryptedDataKey).apply()

                //no need to retry decrypting, the stored data is gone
                if (cipherMode == Cipher.DECRYPT_MODE) {
                    return null
                }

                //retry once with a freshly generated key
                if (isRetry) {
                    FDLogger.e(e, "single retry failed")
                    return null
                } else {
                    FDLogger.d("CRYPTO_TAG", "retrying after key invalidated exception")
                    // A recursive call with isRetry true, so a second invalidation returns null
                    // instead of recursing again.
                    cipher = getFingerprintCipher(cipherMode, true)
                }
            } catch (e2: KeyStoreException) {
                FDLogger.e(e2, "failed to delete key from keystore")
                return null
            }

        } catch (e:NoSuchAlgorithmException) {
            // Every other checked failure is logged and reported as null, so callers treat them
            // all as "fingerprint unavailable".
            FDLogger.e(e, "failed to create fingerprint cipher")
            return null
        } catch (e:NoSuchPaddingException) {
            FDLogger.e(e, "failed to create fingerprint cipher")
            return null
        } catch (e: KeyStoreException) {
            FDLogger.e(e, "failed to create fingerprint cipher")
            return null
        } catch (e: InvalidKeyException) {
            FDLogger.e(e, "failed to create fingerprint cipher")
            return null
        } catch (e: InvalidAlgorithmParameterException) {
            FDLogger.e(e, "failed to create fingerprint cipher")
            return null
        } catch (e: UnrecoverableKeyException) {
            FDLogger.e(e, "failed to create fingerprint cipher")
            return null
        } catch (e: InvalidParameterSpecException) {
            FDLogger.e(e, "failed to create fingerprint cipher")
            return null
        }

        // Either the cipher initialised above or the one from the single retry.
        return cipher
    }

    fun encryptUsingFingerprint(cipher:Cipher, plainText:String):String? {
        var encPass:ByteArray? = null
        try {
            // Uses UTF-8, the same charset the String constructor uses in decryptUsingFingerprint,
            // so text round-trips.
            encPass = plainText.toByteArray()
            encPass = cipher.doFinal(encPass)
            // Saved only after doFinal succeeds, so a failed encryption keeps the earlier IV. The
            // caller must store the returned ciphertext under encryptedDataKey to match it.
            val encodedIv = Base64.encodeToString(cipher.iv, Base64.NO_WRAP)
            sharedPreferences.edit().putString("IV_" + encryptedDataKey, encodedIv).apply()
            return Base64.encodeToString(encPass, Base64.NO_WRAP)
        } catch (e:Exception) {
            FDLogger.e(e, "failed to encrypt password")
        }
        return null
    }

    fun decryptUsingFingerprint(cipher:Cipher, encryptedText:String):String? {
        try {
            val decodedBytes = Base64.decode(encryptedText, Base64.NO_WRAP)
            // The cipher must be in decrypt mode with the stored IV. A wrong key or padding error
            // lands in the catch and yields null.
            return String(cipher.doFinal(decodedBytes))
        }catch (e:Exception) {
            FDLogger.e(e, "failed to decrypt password")
        }
        return null
    }


    fun listenForFingerprintForDecryption(callback:FingerprintManagerCompat.AuthenticationCallback):Boolean {
        return listenForFingerprint(callback, Cipher.DECRYPT_MODE)
    }

    fun listenForFingerprintForEncryption(callback:FingerprintManagerCompat.AuthenticationCallback):Boolean {
        return listenForFingerprint(callback, Cipher.ENCRYPT_MODE)
    }

    private fun listenForFingerprint(callback:FingerprintManagerCompat.AuthenticationCallback, mode:Int):Boolean {
        if (canUseFingerprintAuth() && hasEnrolledFingerprints()) {
            FDLogger.d("CRYPTO_TAG", "Listening for fingerprint  mode: %d" ,mode)

            // Created before the cipher, so a null cipher leaves an unused signal that
            // cancelListenForFingerprint still clears.
            cancellationSignal = CancellationSignal()
            val cipher = getFingerprintCipher(mode, false)

            // Fingerprint authentication can't be started without a cipher.
            if (cipher != null) {
                // Flags 0 and a null handler are passed. The result reaches callback, and the
                // CryptoObject carries the cipher the authentication unlocks.
                fingerprintManager?.authenticate(FingerprintManagerCompat.CryptoObject(cipher), 0,
                        cancellationSignal, callback, null)
                return true
            }
        }
        return false
    }
    fun cancelListenForFingerprint() {
        // Does nothing when no listen has started.
        cancellationSignal?.cancel()
        cancellationSignal = null
    }

    /**
     * Lets the host decide whether the feature is switched on, separately from hardware support.
     */
    interface FingerprintConfig {
        fun isFingerprintFeatureEnabled():Boolean
    }

}
