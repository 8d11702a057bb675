/*
 * Gson model for a JSON object with "name" and "count"; absent keys stay null.
 */
package com.dornerel.mcommerce.android.model.searchentities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Nutrition(
    @Expose
    @SerializedName("count")
    var count: Int? = null,
    @Expose
    @SerializedName("name")
    var name: String? = null
)
