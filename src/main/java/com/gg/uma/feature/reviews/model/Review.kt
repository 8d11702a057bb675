package com.gg.uma.feature.reviews.model

import com.google.gson.annotations.SerializedName

/**
 * reviewId and ugcId are separate nullable Ints.
 */
data class Review(

    @field:SerializedName("details")
    val details: Details? = null,

    @field:SerializedName("metrics")
    val metrics: Metrics? = null,

    @field:SerializedName("badges")
    val badges: Badges? = null,

    @field:SerializedName("review_id")
    val reviewId: Int? = null,

    @field:SerializedName("ugc_id")
    val ugcId: Int? = null,

    @field:SerializedName("media")
    val media: List<Media>? = null
)
