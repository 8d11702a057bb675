/*
 * Combines a nullable ack, an optional GetOTPData and a nullable ErrorMessage list.
 */
package com.android.safeway.andwallet.model

data class GetOTPResponse(
    val ack: String?,
    val data: GetOTPData?,
    val errors: List<ErrorMessage>?
)
