/*
 * Holds a response with a state token, status, factor result, challenge type, expiry, avsi, and
 * nested Embedded and Factor objects. Every property is read-only and defaults to null.
 */
package com.dornerel.authenticator.oktamfa.model

import com.google.gson.annotations.SerializedName

data class OktaMfaResendResponse(

    @field:SerializedName("stateToken")
    val stateToken: String? = null,

    @field:SerializedName("status")
    val status: String? = null,

    @field:SerializedName("factorResult")
    val factorResult: String? = null,

    @field:SerializedName("challengeType")
    val challengeType: String? = null,

    @field:SerializedName("_embedded")
    val embedded: Embedded? = null,

    @field:SerializedName("expiresAt")
    val expiresAt: String? = null,

    @field:SerializedName("factor")
    val factor: Factor? = null,

    @field:SerializedName("avsi")
    val avsi: String? = null
)
