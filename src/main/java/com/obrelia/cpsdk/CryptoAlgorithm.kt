/*
 * Pairs each version name with its symmetric and asymmetric transformations and IV length.
 * Crypto.init selects an entry by version.
 */
package com.obrelia.cpsdk

enum class CryptoAlgorithm(val version: String, val symmetric: String, val asymmetric: String, val ivLength: Int) {
    ACP5_RNP1("ACP5_RNP1", "AES/CBC/PKCS7Padding", "RSA/NONE/PKCS1Padding", 16),
    AGN_RNO5M1("AGN_RNO5M1", "AES/GCM/NoPadding", "RSA/NONE/OAEPWithSHA-512AndMGF1Padding", 12),

    /**
     * DEFAULT repeats ACP5_RNP1's values.
     */
    DEFAULT("ACP5_RNP1", "AES/CBC/PKCS7Padding", "RSA/NONE/PKCS1Padding", 16)
}
