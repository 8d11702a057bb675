/*
 * Holds five nullable strings: guid, email, phone, otpGetOption and bannerName.
 */
package com.android.safeway.andwallet.model

data class GetOTPRequest(
    val guid: String?,
    val email: String?,
    val phone: String?,
    val otpGetOption: String?,
    val bannerName: String?
)
