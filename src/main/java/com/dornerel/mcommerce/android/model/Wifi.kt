package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * WiFi class provides title, subtitle, link and image url fields
 */
data class Wifi(

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("subTitle")
    val subTitle: String? = null,

    @SerializedName("ctaLink")
    val ctaLink: String? = null,

    @SerializedName("imageUrl")
    val imageUrl: String? = null,
)
