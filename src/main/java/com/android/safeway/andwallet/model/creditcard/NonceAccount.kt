/*
 * Pairs a NonceCredit with a type string, and both fields are nullable.
 */
package com.android.safeway.andwallet.model.creditcard

data class NonceAccount(
    val credit: NonceCredit?,
    val type: String?
)
