/*
 * Gson model for a seller's id and businessName, both null when absent from the JSON.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class MarketplaceSeller(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("businessName")
    val businessName: String? = null,
)
