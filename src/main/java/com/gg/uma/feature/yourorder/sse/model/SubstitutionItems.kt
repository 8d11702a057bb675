/*
 * Holds one substitution entry as Gson reads it from JSON, with each property bound to the JSON
 * key of the same name and nearly every value, including quantity and prices, kept as a nullable
 * string.
 */
package com.gg.uma.feature.yourorder.sse.model

import com.google.gson.annotations.SerializedName

/**
 * fulfilledWeight, displayType and subItemWeight are var, so they can be changed after parsing,
 * and subItemWeight defaults to null when the constructor is not given it.
 */
data class SubstitutionItems(
    @SerializedName("itemDescription")
    val itemDescription: String?,
    @SerializedName("bpnNum")
    val bpnNum: String?,
    @SerializedName("upcId")
    val upcId: String?,
    @SerializedName("quantity")
    val quantity: String?,
    @SerializedName("quantityType")
    val quantityType: String?,
    @SerializedName("unitPrice")
    val unitPrice: String?,
    @SerializedName("totalPrice")
    val totalPrice: String?,
    @SerializedName("fulfilledWeight")
    var fulfilledWeight: String?,
    @SerializedName("displayType")
    var displayType: String?,
    @SerializedName("substitutionReason")
    val substitutionReason: String?,
    @SerializedName("subItemWeight")
    var subItemWeight: Int? = null,
    @SerializedName("sellByWeightIndicator")
    val sellByWeightIndicator: String?
)
