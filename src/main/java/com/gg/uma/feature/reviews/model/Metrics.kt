/*
 * Holds review helpfulness counts and a rating, read from snake_case JSON keys; every field is
 * nullable and defaults to null.
 */
package com.gg.uma.feature.reviews.model

import com.google.gson.annotations.SerializedName

data class Metrics(
    @SerializedName("helpful_score")
    val helpfulScore: Int? = null,
    @SerializedName("helpful_votes")
    val helpfulVotes: Int? = null,
    @SerializedName("not_helpful_votes")
    val notHelpfulVotes: Int? = null,
    @SerializedName("rating")
    val rating: Float? = null
)
