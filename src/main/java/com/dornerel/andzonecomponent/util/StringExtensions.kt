/*
 * Hashes a string with SHA-256 and returns the digest as lowercase hex.
 */
package com.dornerel.andzonecomponent.util

import java.security.MessageDigest

private const val SHA_256_FORMAT = "%02x"
private const val SHA_256 = "SHA-256"

internal fun String.sha256(): String {
    val bytes = this.toByteArray()
    val md = MessageDigest.getInstance(SHA_256)
    val digest = md.digest(bytes)
    // Each of the 32 digest bytes becomes two hex digits, giving 64 characters.
    return digest
        .fold(StringBuilder(), { str, it -> str.append(SHA_256_FORMAT.format(it)) })
        .toString()
}
