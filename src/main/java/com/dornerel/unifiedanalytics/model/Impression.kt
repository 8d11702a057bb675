package com.dornerel.unifiedanalytics.model

import com.google.gson.annotations.SerializedName

/**
 * One product seen or clicked in a result list.
 */
data class Impression(
    @SerializedName("pId")
    var productId: String? = null,
    @SerializedName("buyAgain")
    var buyAgain: Boolean? = null,
    @SerializedName("oos")
    var outOfStock: Boolean? = null,
    @SerializedName("isSponsored")
    var isSponsoredResult: Boolean? = null,
    @SerializedName("isMP")
    var isMarketPlace: String? = null,
    @SerializedName("viewType")
    var viewType: String? = null,
    @SerializedName("placement")
    var placement: String? = null,
    @SerializedName("pName")
    var productName: String? = null,
    @SerializedName("pLabel")
    var productLabel: String? = null
)
