/*
 * Carries three non-nullable strings, so each must be supplied at construction.
 */
package com.android.safeway.andwallet.model.creditcard

data class NonceEnrollmentRequest(
    val OAuthToken: String,
    val fdCustomerId: String,
    val nonceToken: String
)
