package com.dornerel.unifiedanalytics.model

import com.google.gson.annotations.SerializedName

/**
 * The cart section: which cart, its transaction totals, its items and savings, and when it was
 * last updated.
 */
data class Cart(
    @SerializedName("cartInfo")
    var cartInfo: CartInfo? = null,
    @SerializedName("transaction")
    var transaction: Transaction? = null,
    @SerializedName("items")
    var items: List<Item>? = null,
    @SerializedName("savings")
    var savings: Savings? = null,
    @SerializedName("updTime")
    var updateTime: String? = null
)
