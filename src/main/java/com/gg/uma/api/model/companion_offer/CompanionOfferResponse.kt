/*
 * Gson reads the JSON array under companionGalleryOfferList into this list of CompanionOffer
 * records.
 */
package com.gg.uma.api.model.companion_offer

import com.gg.uma.room.companion_offer.CompanionOffer
import com.google.gson.annotations.SerializedName

data class CompanionOfferResponse(
    @SerializedName("companionGalleryOfferList")
    val companionOfferList: List<CompanionOffer>
)
