package com.dornerel.authenticator.oktamfa.model

import com.google.gson.annotations.SerializedName

/**
 * An MFA factor: its id, its type (email, sms...) and the profile it was enrolled with.
 */
data class Factor(
    @SerializedName("id") val id: String? = null,
    @SerializedName("factorType") val factorType: String? = null,
    @SerializedName("profile") val factorProfile: FactorProfile? = null
)
