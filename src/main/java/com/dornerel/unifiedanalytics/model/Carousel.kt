package com.dornerel.unifiedanalytics.model

import com.google.gson.annotations.SerializedName

/**
 * One product (or recipe) of a carousel that was shown, with the carousel it sat in and where.
 */
data class Carousel(
    @SerializedName("name")
    var carouselName: String? = null,
    @SerializedName("carouselId")
    var carouselId: String? = null,
    @SerializedName("price")
    var price: Double? = null,
    @SerializedName("eVar215")
    var evar215: String? = null,
    @SerializedName("pId")
    var productId: String? = null,
    @SerializedName("position")
    var position: Int? = null,
    @SerializedName("substitution")
    var substitution: String? = null,
    @SerializedName("subPref")
    var substitutionPreference: String? = null,
    @SerializedName("recipeId")
    var recipeId: String? = null,
    @SerializedName("qSpotInfo")
    var qSpotInfo: String? = null,
    @SerializedName("isSponsored")
    var isSponsoredResult: Boolean? = null,
    @SerializedName("pName")
    var productName: String? = null,
    @SerializedName("pageNumber")
    var pageNumber: String? = null,
    @SerializedName("viewType")
    var viewType: String? = null
)
