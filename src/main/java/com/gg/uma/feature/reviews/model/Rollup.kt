package com.gg.uma.feature.reviews.model

import com.google.gson.annotations.SerializedName

/**
 * ratingHistogram's length and order aren't checked here.
 */
data class Rollup(

    @field:SerializedName("average_rating")
    val averageRating: Float? = null,

    @field:SerializedName("rating_histogram")
    val ratingHistogram: List<Int>? = null,

    @field:SerializedName("review_count")
    val reviewCount: Int? = null,

    @field:SerializedName("media")
    val media: List<Media>? = null
)
