/*
 * Recipe image URLs; the thumbnail feeds the mapper's imgSrc, and both default empty.
 */
package com.gg.uma.feature.meals.model

import com.google.gson.annotations.SerializedName

data class Images(
    @SerializedName("thumbnailImageUrl")
    val thumbnailImageUrl: String="",
    val presentationImageUrl: String=""
)
