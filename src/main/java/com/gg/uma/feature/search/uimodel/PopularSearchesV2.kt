/*
 * Pairs a popular search keyword with an image string; both are optional and filled by Gson.
 */
package com.gg.uma.feature.search.uimodel

import com.google.gson.annotations.SerializedName

data class PopularSearchesV2(
    @SerializedName("keyword")
    val keyword: String? = null,

    @SerializedName("image")
    val image: String? = null
)
