/*
 * Gson model that pairs a seller name with its count; a missing JSON key leaves that field null.
 */
package com.dornerel.mcommerce.android.model.searchentities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SellerName(
    @Expose
    @SerializedName("count") var count: Int? = null, @Expose @SerializedName(
        "name"
    ) var name: String? = null
)
