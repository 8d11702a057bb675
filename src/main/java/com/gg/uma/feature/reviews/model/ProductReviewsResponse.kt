package com.gg.uma.feature.reviews.model

import com.google.gson.annotations.SerializedName

/**
 * Every field may be null.
 */
data class ProductReviewsResponse(

    @field:SerializedName("name")
    val name: String? = null,

    @field:SerializedName("paging")
    val paging: Paging? = null,

    @field:SerializedName("results")
    val results: List<Result>? = null
)
