/*
 * Wraps a single nullable token type string in a data class.
 */
package com.android.safeway.andwallet.model.creditcard

data class NonceReferenceToken(
    val tokenType: String?
)
