/*
 * Describes one item returned by aisle sorting, with its sections; category has no default, so
 * Kotlin callers must supply it.
 */
package com.obdaria.listservices.model.aisle

import com.google.gson.annotations.SerializedName

data class Item(
    val category: String?,
    @SerializedName("offer_id")
    val offerId: String? = null,
    val offertype: String? = null,
    val sections: List<Section>? = null,
    val title: String? = null,
    val upc: String? = null
)
