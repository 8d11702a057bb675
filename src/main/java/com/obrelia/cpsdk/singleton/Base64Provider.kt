package com.obrelia.cpsdk.singleton

/**
 * Contract for turning bytes into Base64 text and decoding that text back into bytes.
 */
interface Base64Provider {
    fun encodeToString(byteArray: ByteArray): String
    fun decode(string: String): ByteArray
}
