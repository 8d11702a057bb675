/*
 * Describes one refunded line item as Gson reads it from JSON.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * All fields default to null; quantity, total and itemTotal may be absent.
 */
data class RefundItem(
    @SerializedName("itemDescription")
    val itemDescription: String? = null,
    @SerializedName("itemId")
    val itemId: String? = null,
    @SerializedName("quantity")
    val quantity: Int? = null,
    @SerializedName("reason")
    val reason: String? = null,
    @SerializedName("total")
    val total: Double? = null,
    @SerializedName("itemTotal")
    val itemTotal: Double? = null,
    @SerializedName("upcId")
    val upcId: String? = null
)
