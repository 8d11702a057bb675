/*
 * Maps the grOffers JSON array onto a list of GalleryOfferReward entries.
 */
package com.gg.uma.api.model.reward

import com.gg.uma.room.reward.GalleryOfferReward
import com.google.gson.annotations.SerializedName

data class GalleryOfferRewardResponse(

    @SerializedName("grOffers")
    val rewards: List<GalleryOfferReward>
)
