package com.dornerel.authenticator.oktamfa.model

import com.google.gson.annotations.SerializedName

/**
 * The body of the sign-in and sign-up OTP requests: the email or phone number the code goes to,
 * the device context and, on sign-up, the referral. With Gson defaults a null referral is left
 * out of the body.
 */
data class SignInRequest(
    @SerializedName("destination") val destination: String,
    @SerializedName("context") val context: Context,
    @SerializedName("referral") val referral: ReferralRequest? = null
) {
    /**
     * The user the request is for, as the logs name it: the destination. Not serialized.
     */
    val userId: String
        get() = destination
}
