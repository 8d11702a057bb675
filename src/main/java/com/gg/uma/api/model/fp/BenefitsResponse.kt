package com.gg.uma.api.model.fp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Data class representing the benefits response with its benefits,
 * loyalty hub, and sheer benefits sections.
 */
data class BenefitsResponse(
    @SerializedName("benefits")
    val benefits: Benefits?,
    @SerializedName("loyaltyHub")
    val loyaltyHub: LoyaltyHub? = null,
    @SerializedName("sheerBenefits")
    val sheerBenefits: SheerBenefits? = null,
) : Serializable
