/*
 * Gson request body carrying a name, reference number and device id, each defaulting to null.
 */
package com.dornerel.mcommerce.android.model.order

import com.google.gson.annotations.SerializedName

data class ButtonMerchantRequest(
    @SerializedName("name") val name: String? = null,
    @SerializedName("referenceNumber") val referenceNumber: String? = null,
    @SerializedName("deviceId") val deviceId: String? = null,
)
