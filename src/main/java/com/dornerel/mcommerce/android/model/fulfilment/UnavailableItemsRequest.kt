/*
 * Gson request body for the unavailable items of the given stores and bpns; channel defaults to
 * "delivery".
 */
package com.dornerel.mcommerce.android.model.fulfilment

import com.google.gson.annotations.SerializedName

data class UnavailableItemsRequest(
    @SerializedName("channel")
    var channelType: String = "delivery",
    @SerializedName("stores")
    var stores: List<String>?,
    @SerializedName("bpns")
    var bpns: List<String>?
)
