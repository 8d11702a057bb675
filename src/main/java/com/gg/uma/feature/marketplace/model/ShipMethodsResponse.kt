/*
 * Wraps the shipMethods array, which starts as an empty list when the key is absent.
 */
package com.gg.uma.feature.marketplace.model

import com.google.gson.annotations.SerializedName

data class ShipMethodsResponse(
    @SerializedName("shipMethods") var shipMethods: ArrayList<ShipMethods> = arrayListOf()
)
