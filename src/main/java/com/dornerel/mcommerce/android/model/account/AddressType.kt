/*
 * Gson model of an address type; BaseAddress.getAddressTypeText reads its name and expects "1" or
 * "2".
 */
package com.dornerel.mcommerce.android.model.account

import com.google.gson.annotations.SerializedName

class AddressType(
        @SerializedName("name") val name: String? = null,
        @SerializedName("description") val description: String? = null,
        @SerializedName("type") val type: String? = null
)
