package com.obrelia.cpsdk

/**
 * A request whose JSON is AES-encrypted into encryptedRequest; the AES key and IV travel
 * RSA-encrypted and Base64-encoded beside it.
 */
data class AesEncryptedRequestPayload(
    val encryptedKey: String?,
    val encryptedIv: String?,
    val encryptedRequest: String?
)
