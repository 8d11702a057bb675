/*
 * Gson model pairing a price with a base price, both nullable integers.
 */
package com.gg.uma.api.model.aem_parity

import com.google.gson.annotations.SerializedName

data class Price(
    @SerializedName("price") val price: Int? = null,
    @SerializedName("basePrice") val basePrice: Int? = null
)
