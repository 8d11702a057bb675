/*
 * Pairs the items to be aisle-sorted with a store id, serialized as store_id.
 */
package com.obdaria.listservices.model.aisle

import com.google.gson.annotations.SerializedName

data class ItemList(
    val items: List<AisleSortItemRequest>? = null,
    @SerializedName("store_id")
    val storeId: String? = null
)
