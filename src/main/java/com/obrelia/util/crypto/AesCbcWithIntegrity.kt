package com.obrelia.util.crypto

import android.util.Base64

import java.io.UnsupportedEncodingException
import java.security.GeneralSecurityException
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

/**
 * Encrypt-then-MAC string encryption for the SDK's local storage: AES-128 in CBC mode with PKCS5
 * padding, and an HMAC-SHA256 over the IV and the cipher text. Keys are derived from a password
 * and a random salt with PBKDF2.
 */
object AesCbcWithIntegrity {
    private const val CIPHER_TRANSFORMATION = "AES/CBC/PKCS5Padding"
    private const val CIPHER = "AES"
    private const val HMAC_ALGORITHM = "HmacSHA256"
    private const val PBE_ALGORITHM = "PBKDF2WithHmacSHA1"
    private const val PBE_ITERATION_COUNT = 10000
    private const val AES_KEY_LENGTH_BITS = 128
    private const val HMAC_KEY_LENGTH_BITS = 256
    private const val IV_LENGTH_BYTES = 16
    private const val SALT_LENGTH_BYTES = 16
    private const val BASE64_FLAGS = Base64.NO_WRAP

    /**
     * The cipher key and the integrity key, written as "cipherKey:integrityKey" in Base64.
     */
    class SecretKeys {
        val confidentialityKey: SecretKeySpec
        val integrityKey: SecretKeySpec

        constructor(confidentialityKey: SecretKeySpec, integrityKey: SecretKeySpec) {
            this.confidentialityKey = confidentialityKey
            this.integrityKey = integrityKey
        }

        /**
         * Reads keys written by toString; anything else throws IllegalArgumentException.
         */
        constructor(keysString: String) {
            val parts = keysString.split(":")
            require(parts.size == 2) { "Cannot parse aesKey:hmacKey" }
            confidentialityKey = SecretKeySpec(Base64.decode(parts[0], BASE64_FLAGS), CIPHER)
            integrityKey = SecretKeySpec(Base64.decode(parts[1], BASE64_FLAGS), HMAC_ALGORITHM)
        }

        override fun toString(): String =
            Base64.encodeToString(confidentialityKey.encoded, BASE64_FLAGS) + ":" +
                Base64.encodeToString(integrityKey.encoded, BASE64_FLAGS)
    }

    /**
     * Cipher text with its IV and MAC, written as "iv:mac:cipherText" in Base64.
     */
    class CipherTextIvMac {
        val cipherText: ByteArray
        val iv: ByteArray
        val mac: ByteArray

        constructor(cipherText: ByteArray, iv: ByteArray, mac: ByteArray) {
            this.cipherText = cipherText
            this.iv = iv
            this.mac = mac
        }

        /**
         * Reads a value written by toString; anything else throws IllegalArgumentException.
         */
        constructor(base64IvAndCipherText: String) {
            val parts = base64IvAndCipherText.split(":")
            require(parts.size == 3) { "Cannot parse iv:mac:cipherText" }
            iv = Base64.decode(parts[0], BASE64_FLAGS)
            mac = Base64.decode(parts[1], BASE64_FLAGS)
            cipherText = Base64.decode(parts[2], BASE64_FLAGS)
        }

        override fun toString(): String =
            Base64.encodeToString(iv, BASE64_FLAGS) + ":" +
                Base64.encodeToString(mac, BASE64_FLAGS) + ":" +
                Base64.encodeToString(cipherText, BASE64_FLAGS)
    }

    @JvmStatic
    fun generateSalt(): ByteArray = randomBytes(SALT_LENGTH_BYTES)

    @JvmStatic
    fun saltString(salt: ByteArray): String = Base64.encodeToString(salt, BASE64_FLAGS)

    /**
     * Derives both keys from one PBKDF2 run over the password and the Base64 salt.
     */
    @JvmStatic
    @Throws(GeneralSecurityException::class)
    fun generateKeyFromPassword(password: String, salt: String): SecretKeys {
        val keySpec = PBEKeySpec(
            password.toCharArray(),
            Base64.decode(salt, BASE64_FLAGS),
            PBE_ITERATION_COUNT,
            AES_KEY_LENGTH_BITS + HMAC_KEY_LENGTH_BITS
        )
        val keyBytes = SecretKeyFactory.getInstance(PBE_ALGORITHM).generateSecret(keySpec).encoded
        val confidentialityKeyBytes = keyBytes.copyOfRange(0, AES_KEY_LENGTH_BITS / 8)
        val integrityKeyBytes = keyBytes.copyOfRange(AES_KEY_LENGTH_BITS / 8, keyBytes.size)
        return SecretKeys(
            SecretKeySpec(confidentialityKeyBytes, CIPHER),
            SecretKeySpec(integrityKeyBytes, HMAC_ALGORITHM)
        )
    }

    @JvmStatic
    @Throws(GeneralSecurityException::class, UnsupportedEncodingException::class)
    fun encrypt(plaintext: String, secretKeys: SecretKeys?): CipherTextIvMac {
        val keys = secretKeys ?: throw GeneralSecurityException("No keys to encrypt with")
        val iv = randomBytes(IV_LENGTH_BYTES)
        val cipher = Cipher.getInstance(CIPHER_TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, keys.confidentialityKey, IvParameterSpec(iv))
        // The IV the cipher used is kept, in case the provider replaced the one given.
        val usedIv = cipher.iv
        val cipherText = cipher.doFinal(plaintext.toByteArray(Charsets.UTF_8))
        return CipherTextIvMac(cipherText, usedIv, generateMac(usedIv + cipherText, keys.integrityKey))
    }

    /**
     * Checks the MAC before decrypting; a value that fails the check throws.
     */
    @JvmStatic
    @Throws(GeneralSecurityException::class, UnsupportedEncodingException::class)
    fun decryptString(civ: CipherTextIvMac, secretKeys: SecretKeys?): String {
        val keys = secretKeys ?: throw GeneralSecurityException("No keys to decrypt with")
        val computedMac = generateMac(civ.iv + civ.cipherText, keys.integrityKey)
        if (!MessageDigest.isEqual(computedMac, civ.mac)) {
            throw GeneralSecurityException("MAC stored in civ does not match computed MAC.")
        }
        val cipher = Cipher.getInstance(CIPHER_TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, keys.confidentialityKey, IvParameterSpec(civ.iv))
        return String(cipher.doFinal(civ.cipherText), Charsets.UTF_8)
    }

    private fun generateMac(bytes: ByteArray, integrityKey: SecretKeySpec): ByteArray {
        val mac = Mac.getInstance(HMAC_ALGORITHM)
        mac.init(integrityKey)
        return mac.doFinal(bytes)
    }

    private fun randomBytes(length: Int): ByteArray {
        val bytes = ByteArray(length)
        SecureRandom().nextBytes(bytes)
        return bytes
    }
}
