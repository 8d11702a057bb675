/*
 * Gson model of a customer identity sign-up step. Every field is nullable and defaults to null, so
 * missing JSON keys stay null; the "embedded" key fills _embedded, and "errors" fills the mutable
 * error list.
 */
package com.dornerel.authenticator.customeridentity.model

import com.google.gson.annotations.SerializedName
import com.dornerel.authenticator.oktamfa.model.Embedded

data class CustomerIdentitySignUpResponse(
    @SerializedName("stateToken") val stateToken: String? = null,
    @SerializedName("expiresAt") val expiresAt: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("factorResult") val factorResult: String? = null,
    @SerializedName("challengeType") val challengeType: String? = null,
    @SerializedName("embedded") val _embedded: Embedded? = null,
    @SerializedName("actionType") val actionType: String? = null,
    @SerializedName("errors") var error: List<com.dornerel.authenticator.oktamfa.model.Error>? = null
)
