/*
 * Gson model wrapping the per-item results of a list delete.
 */
package com.obdaria.listservices.model.delete

import com.google.gson.annotations.SerializedName

data class MyListDeleteResponse(
    @field:SerializedName("items") val items: List<DeleteItemResponse>? = null
)
