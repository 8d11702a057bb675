package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * Wine class holding the carousel and search widget ids
 */
data class Wine(
    @SerializedName("carouselWidgetID")
    val carouselWidgetID: String? = null,

    @SerializedName("searchWidgetID")
    val searchWidgetID: String? = null
)
