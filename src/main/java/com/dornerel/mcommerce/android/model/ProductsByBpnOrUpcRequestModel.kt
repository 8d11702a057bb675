/*
 * Describes a product lookup request by store, id list, banner and channel, which Gson serializes
 * under matching JSON keys.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * includeInactive defaults to false, and the other fields default to null.
 */
data class ProductsByBpnOrUpcRequestModel(
    @SerializedName("storeId") var storeId: String?=null,
    @SerializedName("ids") var ids: List<String>?=null,
    @SerializedName("banner") var banner: String?=null,
    @SerializedName("includeInactive") var includeInactive: Boolean = false,
    @SerializedName("channel") var channel: String?=null
)
