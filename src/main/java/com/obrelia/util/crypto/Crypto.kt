/*
 * Shared string constants: algorithm and transformation names, the keystore provider name and the
 * prefix for IV preference keys.
 */
package com.obrelia.util.crypto

object Crypto {

    const val ANDROID_KEYSTORE = "AndroidKeyStore"

    const val SHA_256 = "SHA-256"
    const val HMAC_SHA_256 = "HmacSHA256"
    const val RSA_ECB_PKCS1_PADDING = "RSA/ECB/PKCS1Padding"

    const val RSA = "RSA"
    const val AES_CBC_PKCS7_PADDING = "AES/CBC/PKCS7Padding"
    const val IV_PREFIX = "IV_"

}
