/*
 * Gson model holding J4UOfferModel offers in a string-keyed map, null when absent.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class OfferDetails(
    @SerializedName("offers")
    val offers: Map<String, J4UOfferModel>? = null,
)
