/*
 * Gson fills this from JSON: the "docs" array becomes sellerCarouselResponse, and absent fields
 * stay null.
 */
package com.gg.uma.feature.marketplace.model

import com.google.gson.annotations.SerializedName

data class Response(

    @SerializedName("isExactMatch")
    var isExactMatch: Boolean? = null,

    @SerializedName("docs")
    val sellerCarouselResponse: List<SellerCarouselResponseItem>? = null
)
