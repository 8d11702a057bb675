/*
 * Combines a NonceAccount, fdCustomerId and NonceReferenceToken, and every part may be null.
 */
package com.android.safeway.andwallet.model.creditcard

data class GetNonceRequest(
    val account: NonceAccount?,
    val fdCustomerId: String?,
    val referenceToken: NonceReferenceToken?
)
