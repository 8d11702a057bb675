/*
 * Gson-parsed reply of per-store data for one channel; either field may be null.
 */
package com.dornerel.mcommerce.android.model.fulfilment

import com.google.gson.annotations.SerializedName

data class UnavailableItemsResponse(
    @SerializedName("channel")
    val channel: String?,
    @SerializedName("stores")
    val stores: List<Store>?
)
