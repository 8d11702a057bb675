/*
 * One price entry: weight and price map to named JSON keys, while isQuantity and quantity keep
 * Gson's default field names.
 */
package com.gg.uma.feature.eachvslb.model

import com.google.gson.annotations.SerializedName

data class PriceResponse constructor(
    @SerializedName("weight") var weight: String? = null,
    @SerializedName("price") var price: String? = null,
    var isQuantity:Boolean? = false,
    var quantity:String? = null,
)
