/*
 * Pairs an ack string with OTPData; both may be null.
 */
package com.android.safeway.andwallet.model

data class OTPVerificationResponse(
    val ack: String?,
    val data: OTPData?
)
