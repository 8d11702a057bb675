package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * The customer's companion gallery offers, keyed by offer id. An offer whose status is "C" has
 * been clipped.
 */
data class CompanionGalleryOfferResponse(
    @SerializedName("companionGalleryOffer")
    val companionGalleryOffer: Map<String, OfferObject>? = null
)
