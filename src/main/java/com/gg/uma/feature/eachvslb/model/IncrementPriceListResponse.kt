/*
 * Gson model for a price list response holding an optional list of price-and-promo entries.
 */
package com.gg.uma.feature.eachvslb.model

import com.google.gson.annotations.SerializedName

data class IncrementPriceListResponse constructor(
    @SerializedName("priceAndPromoResponse") var priceAndPromoResponse: List<PriceAndPromoResponse>? = null
)
