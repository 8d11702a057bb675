/*
 * Pairs one offer id with its list of UPC strings, both defaulting to null.
 */
package com.gg.uma.feature.fenrolor.model

import com.google.gson.annotations.SerializedName

data class OfferUPCList(
    @SerializedName("offerId")
    val offerId: String? = null,

    @SerializedName("upcList")
    val upcList: List<String>? = null,
)
