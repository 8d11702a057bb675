/*
 * Gson-mapped holder of a shipMethods list of ShipMethod, which stays null when the key is absent.
 */
package com.dornerel.mcommerce.android.model.checkout

import com.gg.uma.feature.checkout.model.ShipMethod
import com.google.gson.annotations.SerializedName

data class WineShipping(
    @SerializedName("shipMethods")
    val shipMethods: List<ShipMethod>? = null
)
