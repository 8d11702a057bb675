/*
 * Gson model for one thumbnail image URL, null when the JSON omits it.
 */
package com.gg.uma.feature.personalization.yearendreview.model

import com.google.gson.annotations.SerializedName

data class Images(
    @SerializedName("thumbnailImageUrl")
    var thumbnailImageUrl: String? = null
)
