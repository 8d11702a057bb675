/*
 * Maps shipping timing fields from JSON through Gson as optional strings, each arrive-by time
 * paired with a display variant.
 */
package com.gg.uma.feature.search.uimodel

import com.google.gson.annotations.SerializedName

data class ShippingInfo(
    @SerializedName("arriveByTS") var arriveByTS: String? = null,
    @SerializedName("displayArriveByTS") var displayArriveByTS: String? = null,
    @SerializedName("shippingType") var shippingType: String? = null,
    @SerializedName("minArriveByTS") var minArriveByTS: String? = null,
    @SerializedName("displayMinArriveByTS") var displayMinArriveByTS: String? = null

)
