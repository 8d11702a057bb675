package com.dornerel.mcommerce.android.model.profile

import com.google.gson.annotations.SerializedName

/**
 * A loyalty program of the profile by name ("CLUBCARD", "PetRxCard"), value being its card number.
 */
data class LoyaltyProgram(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("value")
    val value: String? = null
)
