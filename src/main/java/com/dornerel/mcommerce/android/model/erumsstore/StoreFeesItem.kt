/*
 * Describes one store fee from JSON, with amount, name, upc and category. Each field is nullable
 * and stays null when the JSON omits it.
 */
package com.dornerel.mcommerce.android.model.erumsstore

import com.google.gson.annotations.SerializedName

data class StoreFeesItem(
    @SerializedName("amount")
    val amount: Double? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("upc")
    val upc: String? = null,

    @SerializedName("category")
    val category: String? = null
)
