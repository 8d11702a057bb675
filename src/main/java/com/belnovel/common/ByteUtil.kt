package com.belnovel.common

/**
 * Byte helpers for device protocols.
 */
object ByteUtil {

    /**
     * "55AA03" gives the bytes 0x55, 0xAA, 0x03. The string must hold an even number of hex
     * digits.
     */
    @JvmStatic
    fun hexStringToByteArray(hex: String): ByteArray {
        require(hex.length % 2 == 0) { "Hex string must have an even length: $hex" }
        return ByteArray(hex.length / 2) { index ->
            hex.substring(index * 2, index * 2 + 2).toInt(16).toByte()
        }
    }
}
