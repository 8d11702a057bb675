/*
 * Carries request body fields that Gson writes under the keys named in each SerializedName
 * annotation.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * Fields are vars, so callers may fill them after construction; includeInactive defaults to false.
 */
class BPNRequestData(
    @SerializedName("requestType") var requestType: String? = null,
    @SerializedName("storeId") var storeId: String? = null,
    @SerializedName("ids") var ids: List<String>? = null,
    @SerializedName("channel") var channel: String? = null,
    @SerializedName("includeInactive") var includeInactive: Boolean = false
)
