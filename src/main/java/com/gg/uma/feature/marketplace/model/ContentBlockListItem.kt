/*
 * Gson model for one content block entry: optional image, image alt text, title and description.
 */
package com.gg.uma.feature.marketplace.model

import com.google.gson.annotations.SerializedName

data class ContentBlockListItem(
    @SerializedName("imgRes") val imgRes: String? = null,
    @SerializedName("img") val img: String? = null,
    @SerializedName("imgAltText") val imgAltText: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("title") val title: String? = null
)
