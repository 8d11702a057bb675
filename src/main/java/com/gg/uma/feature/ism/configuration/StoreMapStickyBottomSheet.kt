/*
 * Gson-mapped text for the sticky store map bottom sheet. Keys absent from the JSON keep the
 * built-in defaults, and imageURL defaults to an empty string rather than null.
 */
package com.gg.uma.feature.ism.configuration

import com.google.gson.annotations.SerializedName

data class StoreMapStickyBottomSheet(
    @SerializedName("headerTitle") val headerTitle: String? = "Locate your list items",
    @SerializedName("subTitle") val subTitle: String? = "View your list items on the store map",
    @SerializedName("primaryCta") val primaryCta: String? = "Go to My List",
    @SerializedName("imageURL") val imageURL: String? = "",
)
