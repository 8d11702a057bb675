/*
 * Pairs a GUID and OTP with a nullable Long time_stamp.
 */
package com.android.safeway.andwallet.model

data class OTPVerificationRequest(
    val GUID: String?,
    val otp: String?,
    val time_stamp: Long?)
