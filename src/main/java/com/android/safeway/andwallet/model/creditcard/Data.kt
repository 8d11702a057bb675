/*
 * Holds token details, a public key, its algorithm, issue time and lifetime in seconds; every
 * field may be null.
 */
package com.android.safeway.andwallet.model.creditcard

data class Data(
    val algorithm: String?,
    val expiresInSeconds: Int?,
    val fdCustomerId: String?,
    val issuedOn: Long?,
    val publicKey: String?,
    val status: String?,
    val tokenId: String?
)
