package com.gg.uma.feature.eachvslb.model

import com.google.gson.annotations.SerializedName

/*
 * Price promo response class contains incrementPriceList
 */
data class PriceAndPromoResponse constructor(
    @SerializedName("incrementPriceList") var incrementPriceList: List<PriceResponse>? = null
)
