/*
 * A read-only, Gson-mapped record of a seller ID and its subtotal, either of which may be null.
 */
package com.dornerel.unifiedanalytics.model

import com.google.gson.annotations.SerializedName

data class WineCartItem (
    @SerializedName("sellerId"        ) val sellerId        : String? = null,
    @SerializedName("subTotal"        ) val subTotal        : Double? = null
)
