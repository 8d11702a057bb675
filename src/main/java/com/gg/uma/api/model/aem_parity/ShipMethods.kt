/*
 * Gson-mapped shipping option holding a shipping type and arrive-by timestamps, each raw string
 * paired with a display string.
 */
package com.gg.uma.api.model.aem_parity

import com.google.gson.annotations.SerializedName

/**
 * Fields are var, so they can be changed after parsing.
 */
data class ShipMethods(

    @SerializedName("shippingType")
    var shippingType: String? = null,

    @SerializedName("minArriveByTS")
    var minArriveByTS: String? = null,

    @SerializedName("displayMinArriveByTS")
    var displayMinArriveByTS: String? = null,

    @SerializedName("arriveByTS")
    var arriveByTS: String? = null,

    @SerializedName("displayArriveByTS")
    var displayArriveByTS: String? = null
)
