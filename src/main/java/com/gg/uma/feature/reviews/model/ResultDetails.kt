/*
 * Maps a single review's JSON, keyed by ugc_id as an Int, to its details, media, metrics and
 * badges; every field may be null and defaults to null.
 */
package com.gg.uma.feature.reviews.model

import com.google.gson.annotations.SerializedName

data class ResultDetails(

    @field:SerializedName("ugc_id")
    val ugcId: Int? = null,

    @field:SerializedName("details")
    val details: Details? = null,

    @field:SerializedName("media")
    val media: List<Media>? = null,

    @field:SerializedName("metrics")
    val metrics: Metrics? = null,

    @field:SerializedName("badges")
    val badges: Badges? = null
)
