/*
 * Carousel entry parsed from JSON by Gson; the imgUrl key maps to imageUrl, and every field is
 * mutable and nullable.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class EpisodicGamesCarouselData(
    @SerializedName(value = "name")
    var name: String? = null,
    @SerializedName(value = "imgUrl")
    var imageUrl: String? = null,
    @SerializedName(value = "position")
    var position: Int? = null
)
