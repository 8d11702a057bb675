package com.dornerel.mcommerce.android.model.searchentities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The dynamic filter tiles the search response suggests; filter stays null when the key is absent.
 */
data class DynamicFilters(
    @SerializedName("filter")
    @Expose
    var filter: List<Filter>? = null
)
