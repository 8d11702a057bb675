/*
 * Gson model of a secondary OTP verification reply, holding expiry, status, session token, an
 * embedded object and any errors.
 */
package com.dornerel.authenticator.customeridentity.model

import com.google.gson.annotations.SerializedName
import com.dornerel.authenticator.oktamfa.model.Embedded
import com.dornerel.authenticator.oktamfa.model.Error

data class VerifySecondaryOTPResponse(
    @SerializedName("expiresAt")
    val expiresAt: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("sessionToken")
    val sessionToken: String? = null,
    @SerializedName("embedded")
    val embedded: Embedded? = null,
    @SerializedName("errors")
    var error : List<Error>? = null
)
