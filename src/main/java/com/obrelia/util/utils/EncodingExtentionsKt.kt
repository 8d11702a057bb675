/*
 * Extension helpers that hash strings and byte arrays with SHA-256 or HMAC-SHA256 and render the
 * digests as Base64, uppercase hex or a decimal number, plus a parser that turns a PEM-style
 * certificate string into an X509Certificate. The encoding wrappers delegate to the raw SHA256 and
 * HmacSHA256 functions, which return null instead of throwing, and pass that null straight
 * through. String inputs become bytes with Kotlin's default UTF-8 toByteArray before hashing.
 */
package com.obrelia.util.utils

import android.util.Base64
import java.io.ByteArrayInputStream
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * NO_WRAP keeps the Base64 result on one line with no trailing newline, which matters when it is
 * compared against stored hashes.
 */
fun String.SHA256Base64Encode(): String? {
    val digest = this.SHA256()
    digest?.let {
        return Base64.encodeToString(it, Base64.NO_WRAP)
    }
    return null
}

fun ByteArray.SHA256Base64Encode(): String? {
    val digest = this.SHA256()
    digest?.let {
        return Base64.encodeToString(it, Base64.NO_WRAP)
    }
    return null
}

fun ByteArray.HmacSHA256Base64Encode(secret: String): String? {
    val result = HmacSHA256(secret)
    result?.let {
        return Base64.encodeToString(it, Base64.NO_WRAP)
    }
    return null
}

fun String.HmacSHA256Base64Encode(secret: String): String? {
    val result = HmacSHA256(secret)
    result?.let {
        return Base64.encodeToString(it, Base64.NO_WRAP)
    }
    return null
}


fun String.SHA256Base10Encode(): String? {
    val digest = SHA256()
    digest?.let {
        return digest.base10Encode()
    }
    return null
}

/**
 * Reads the hex form as an unsigned base-16 number, so leading zero bytes vanish: bytes 0x01 0xFF
 * give "01FF", which prints as 511.
 */
fun ByteArray.base10Encode(): String {
    return BigInteger(this.base16Encode(), 16).toString()
}

fun ByteArray.base16Encode(): String {
    val hexChars = CharArray(this.size * 2)
    for (j in this.indices) {
        // Masking with 0xFF undoes sign extension: byte 0xA5 is -91 as an Int but becomes 165,
        // whose high nibble 10 maps to 'A' and low nibble 5 to '5'.
        val v = this[j].toInt() and 0xFF
        hexChars[j * 2] = hexArray[v ushr 4]
        hexChars[j * 2 + 1] = hexArray[v and 0x0F]
    }
    return String(hexChars)
}

private val hexArray = "0123456789ABCDEF".toCharArray()

fun String.SHA256(): ByteArray? {
    return this.toByteArray().SHA256()
}

fun ByteArray.SHA256(): ByteArray? {
    try {
        val digest = MessageDigest.getInstance("SHA-256")
        digest.update(this)
        return digest.digest()
    } catch (exception: NoSuchAlgorithmException) {
        return null
    }
}

fun String.HmacSHA256(secret: String): ByteArray? {
    return this.toByteArray().HmacSHA256(secret)
}

fun ByteArray.HmacSHA256(secret: String): ByteArray? {
    try {
        val sha256Hmac = Mac.getInstance("HmacSHA256")
        val secretKey = SecretKeySpec(secret.toByteArray(), "HmacSHA256")
        sha256Hmac.init(secretKey)
        return sha256Hmac.doFinal(this)
    }catch(exception: Exception){
        return null
    }
}

@Throws(CertificateException::class)
fun String?.convertToX509Cert(): X509Certificate? {
    if(this!=null){
        if(this.trim().isEmpty()){
            return null
        }
        // Only the header and footer markers are removed before decoding; null or blank input
        // returns null, while a body that is not valid Base64 or not a certificate throws from
        // decode or generateCertificate.
        val cleanedUpCert = this
                .replace("-----BEGIN CERTIFICATE-----","")
                .replace("-----END CERTIFICATE-----","")
        val certFactory = CertificateFactory.getInstance("X509")
        val serverCert = Base64.decode(cleanedUpCert,Base64.DEFAULT)
        return certFactory.generateCertificate(ByteArrayInputStream(serverCert)) as X509Certificate
    }
    return null
}
