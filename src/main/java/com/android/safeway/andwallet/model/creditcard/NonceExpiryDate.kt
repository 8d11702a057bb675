/*
 * Holds an expiry month and year as nullable strings, not numbers.
 */
package com.android.safeway.andwallet.model.creditcard

data class NonceExpiryDate(
    val month: String?,
    val year: String?
)
