/*
 * Models the sign-up reply: state token, expiry, status, factor result, challenge type, embedded
 * data, errors and action type, each mapped from its JSON key.
 */
package com.dornerel.authenticator.oktamfa.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a null default, so any key absent from the reply reads as null.
 */
data class OktaMfaSignUpResponse(

    @SerializedName("stateToken") val stateToken: String? = null,
    @SerializedName("expiresAt") val expiresAt: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("factorResult") val factorResult: String? = null,
    @SerializedName("challengeType") val challengeType: String? = null,

    @SerializedName("_embedded") val _embedded: Embedded? = null,

    @SerializedName("errors") val errors: List<Error>? = null,

    @SerializedName("actionType") val actionType: String? = null


)
