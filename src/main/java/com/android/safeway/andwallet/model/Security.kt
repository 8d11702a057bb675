/*
 * Holds token details as nullable strings, including issue time, expiry in seconds, public key,
 * algorithm and status.
 */
package com.android.safeway.andwallet.model

data class Security(
    val tokenID: String?,
    val issuedOn: String?,
    val expiresInSeconds: String?,
    val publicKey: String?,
    val algorithm: String?,
    val status: String?,
    val fdCustomerId: String?,
)
