/*
 * Gson model for an order's type, with a nullable auto-replenishment flag and a source-info
 * string.
 */
package com.dornerel.mcommerce.android.model.order

import com.google.gson.annotations.SerializedName

data class OrderType (
    @SerializedName(value = "isAutoReplenishment")
    val isAutoReplenishment : Boolean? = null,
    @SerializedName(value = "sourceInfo")
    val sourceInfo : String? = null
)
