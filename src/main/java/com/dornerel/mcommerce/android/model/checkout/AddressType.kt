/*
 * Gson-mapped address type with an optional name and description.
 */
package com.dornerel.mcommerce.android.model.checkout

import com.google.gson.annotations.SerializedName

data class AddressType(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("description")
    val description: String? = null
)
