/*
 * Store state from a response: the ordered aisle names, the retailer's store id and a status; only
 * aisleOrder has a default.
 */
package com.obdaria.listservices.model.aisle

import com.google.gson.annotations.SerializedName

data class StoreStatus(
    @SerializedName("aisle_order")
    val aisleOrder: List<String>? = null,
    @SerializedName("retailer_store_id")
    val retailerStoreId: String?,
    val status: String?
)
