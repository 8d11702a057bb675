/*
 * Describes one item sent for aisle sorting within an ItemList; every field defaults to null, and
 * offerId maps to JSON offer_id.
 */
package com.obdaria.listservices.model.aisle

import com.google.gson.annotations.SerializedName

data class AisleSortItemRequest(
    val category: String? = null,
    val offertype: String? = null,
    @SerializedName("offer_id")
    val offerId: String? = null,
    val title: String? = null,
    val upc: String? = null
)
