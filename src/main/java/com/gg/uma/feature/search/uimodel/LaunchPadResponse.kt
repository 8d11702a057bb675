package com.gg.uma.feature.search.uimodel

import com.google.gson.annotations.SerializedName

/**
 * model class that holds the LaunchPad response
 */
data class LaunchPadResponse(

    @SerializedName("seasonal")
    val typeAhead: TypeAhead? = null,

    @SerializedName("merchBannerKeywords")
    val merchBannerKeywords: List<String>? = null
)
