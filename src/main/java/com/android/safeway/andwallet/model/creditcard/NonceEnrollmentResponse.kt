/*
 * Pairs a nullable ack string and data with a nullable list of errors.
 */
package com.android.safeway.andwallet.model.creditcard

data class NonceEnrollmentResponse(
    val ack: String?,
    val data: NonceData?,
    val errors: List<com.android.safeway.andwallet.model.Error>?
)
