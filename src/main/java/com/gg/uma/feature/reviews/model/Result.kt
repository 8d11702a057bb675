/*
 * Maps one entry of the JSON results list to a page id, its reviews and a rollup, each nullable
 * with a null default.
 */
package com.gg.uma.feature.reviews.model

import com.google.gson.annotations.SerializedName

data class Result(

    @field:SerializedName("page_id")
    val pageId: String? = null,

    @field:SerializedName("reviews")
    val reviews: List<Review>? = null,

    @field:SerializedName("rollup")
    val rollup: Rollup? = null
)
