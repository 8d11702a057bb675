/*
 * Gson-mapped reply to an OTP check, with nullable expiry, status, session token, an _embedded
 * payload, and errors read from the JSON key "error".
 */
package com.dornerel.authenticator.oktamfa.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OktaMfaOTPResponse(
    @SerializedName("expiresAt")
    val expiresAt: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("sessionToken")
    val sessionToken: String? = null,
    @SerializedName("_embedded")
    val _embedded: Embedded? = null,
    @SerializedName("error")
    val errors: Errors? = null
)
