/*
 * Gson-mapped pair of an id and name; either may be null.
 */
package com.dornerel.mcommerce.android.model.fulfilment

import com.google.gson.annotations.SerializedName

data class NotOfferedId(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?
)
