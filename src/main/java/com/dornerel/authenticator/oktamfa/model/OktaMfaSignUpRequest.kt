/*
 * Models a sign-up request whose phone, email, banner, OTP-default and referral fields map to
 * same-named JSON keys.
 */
package com.dornerel.authenticator.oktamfa.model

import com.google.gson.annotations.SerializedName

/**
 * All fields default to null, so callers set only the ones they need.
 */
data class OktaMfaSignUpRequest(
    @SerializedName("phoneNumber") val phoneNumber: String? = null,
    @SerializedName("emailAddress") val emailAddress: String? = null,
    @SerializedName("banner") val banner: String? = null,
    @SerializedName("useOTPAsDefaultAuthentication") val useOTPAsDefaultAuthentication: Boolean? = null,
    @SerializedName("referral") val referral: ReferralRequest? = null
)
