/*
 * Holds shipping timestamps and type as strings mapped from JSON, and can be built from a search
 * ShippingInfo by copying its five matching fields.
 */
package com.gg.uma.feature.wineshop.uimodel

import com.gg.uma.feature.search.uimodel.ShippingInfo
import com.google.gson.annotations.SerializedName

data class WcShippingInfo(
    @field:SerializedName("arriveByTS")
    var arriveByTS: String? = null,

    @field:SerializedName("displayArriveByTS")
    var displayArriveByTS: String? = null,

    @field:SerializedName("shippingType")
    var shippingType: String? = null,

    @field:SerializedName("minArriveByTS")
    var minArriveByTS: String? = null,

    @field:SerializedName("displayMinArriveByTS")
    var displayMinArriveByTS: String? = null
) {
    /**
     * Starts from the all-null primary constructor and then copies each field, so a null source
     * leaves every field null.
     */
    constructor(
        shippingInfo: ShippingInfo?
    ): this() {
        arriveByTS = shippingInfo?.arriveByTS
        displayArriveByTS = shippingInfo?.displayArriveByTS
        shippingType = shippingInfo?.shippingType
        minArriveByTS = shippingInfo?.minArriveByTS
        displayMinArriveByTS = shippingInfo?.displayMinArriveByTS
    }
}
