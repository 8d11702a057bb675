/*
 * Aisle sort response holding ack, sorted items, store status and errors; every field is nullable,
 * so callers check each.
 */
package com.obdaria.listservices.model.aisle

import com.google.gson.annotations.SerializedName

data class MyListAisleSortResponse(
    val ack: String?,
    @SerializedName("aisle_info")
    val aisleInfo: AisleInfo? = null,
    @SerializedName("store_status")
    val storeStatus: StoreStatus? = null,
    val errors: List<AisleSortItemError>? = null
)
