package com.dornerel.authenticator.oktamfa.model

import com.google.gson.annotations.SerializedName

/**
 * The profile of an email factor.
 */
data class FactorProfile(
    @SerializedName("email") val email: String? = null
)
