package com.dornerel.authenticator.oktamfa.utils

import java.security.MessageDigest

/**
 * The SHA-256 of the user's email or phone number, sent as the user hash header of the sign-in
 * and sign-up requests.
 */
class SHA256Converter(private val input: String) {

    /**
     * The digest of the UTF-8 bytes of the input, as lowercase hexadecimal.
     */
    fun convertToSHA256(): String {
        return MessageDigest
            .getInstance("SHA-256")
            .digest(input.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
    }
}
