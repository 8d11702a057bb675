/*
 * Gson model for a marketplace's shipping methods; the list and its entries are nullable.
 */
package com.gg.uma.feature.checkout.model

import com.google.gson.annotations.SerializedName

data class Marketplace(
    @SerializedName("shipMethods")
    val shipMethods: List<ShipMethod?>? = null
)
