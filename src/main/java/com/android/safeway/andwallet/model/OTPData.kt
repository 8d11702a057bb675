/*
 * Holds an OTP verification result's message, success flag and connectPayNo, each nullable.
 */
package com.android.safeway.andwallet.model

data class OTPData(
    val message: String?,
    val success: Boolean?,
    val connectPayNo: String?
)
