package com.dornerel.authenticator.oktamfa.model

import com.google.gson.annotations.SerializedName

/**
 * One factor of a sign-in response. id defaults to an empty string, so a factor without an id
 * gives "" from getFactorId.
 */
data class Factors(
    @SerializedName("id") val id: String = "",
    @SerializedName("factorType") val factorType: String? = null,
    @SerializedName("email") val email: String? = null
)
