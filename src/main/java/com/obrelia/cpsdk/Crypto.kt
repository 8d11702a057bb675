/*
 * Holds the process-wide cipher settings. The four mutable ones start from
 * CryptoAlgorithm.DEFAULT, and init swaps them to the algorithm matching a version string, so they
 * depend on init having run first. The constants give fixed salt, password, key, iteration and GCM
 * tag sizes.
 */
package com.obrelia.cpsdk

import com.obrelia.util.utils.FDLogger

internal object Crypto {

    var VERSION: String = CryptoAlgorithm.DEFAULT.version

    // Symmetric cypher
    var AES_TRANSFORMATION: String = CryptoAlgorithm.DEFAULT.symmetric

    // Asymmetric cypher
    var RSA_TRANSFORMATION: String = CryptoAlgorithm.DEFAULT.asymmetric

    /**
     * Despite the AES name, this value is a PBKDF2 key-derivation algorithm name, not a cipher
     * transformation.
     */
    const val AES_ALGORITHM = "PBKDF2WithHmacSHA1"
    const val SALT_LENGTH = 32

    const val PASSWORD_LENGTH = 32

    const val KEY_LENGTH = 256
    const val ITERATION_COUNT = 1000
    const val GCM_TAG_LENGTH = 128

    // Length of the initialization vector
    var IV_LENGTH: Int = CryptoAlgorithm.DEFAULT.ivLength

    /**
     * Unknown versions fall back to DEFAULT. For example, init("AGN_RNO5M1") sets
     * AES/GCM/NoPadding, OAEP RSA and a 12-byte IV.
     */
    fun init(version: String) {
        val algorithm = when {
            version == CryptoAlgorithm.ACP5_RNP1.version -> CryptoAlgorithm.ACP5_RNP1
            version == CryptoAlgorithm.AGN_RNO5M1.version -> CryptoAlgorithm.AGN_RNO5M1
            else -> CryptoAlgorithm.DEFAULT
        }

        VERSION = algorithm.version
        AES_TRANSFORMATION = algorithm.symmetric
        IV_LENGTH = algorithm.ivLength
        RSA_TRANSFORMATION = algorithm.asymmetric

        // Logs the values that were chosen.
        FDLogger.d("TEMP_DEBUG", "VERSION = $VERSION")
        FDLogger.d("TEMP_DEBUG", "AES_TRANSFORMATION = $AES_TRANSFORMATION")
        FDLogger.d("TEMP_DEBUG", "IV_LENGTH = $IV_LENGTH")
        FDLogger.d("TEMP_DEBUG", "RSA_TRANSFORMATION = $RSA_TRANSFORMATION")
    }



}
