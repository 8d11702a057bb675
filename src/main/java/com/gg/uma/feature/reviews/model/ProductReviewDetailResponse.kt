/*
 * Review detail response with a name and an optional list of result details.
 */
package com.gg.uma.feature.reviews.model

import com.google.gson.annotations.SerializedName

data class ProductReviewDetailResponse(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("results")
    val results: List<ResultDetails>? = null
)
