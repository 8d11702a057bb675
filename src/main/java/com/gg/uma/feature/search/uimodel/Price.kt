/*
 * Holds Gson-parsed price figures as nullable integers: the current and base amounts, each given
 * overall and per serving.
 */
package com.gg.uma.feature.search.uimodel

import com.google.gson.annotations.SerializedName

data class Price(
    @SerializedName("price")
    var price: Int? = null,
    @SerializedName("basePrice")
    var basePrice: Int? = null,
    @SerializedName("pricePerServing")
    var pricePerServing: Int? = null,
    @SerializedName("basePricePerServing")
    var basePricePerServing: Int? = null
)
