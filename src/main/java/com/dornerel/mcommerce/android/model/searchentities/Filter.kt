package com.dornerel.mcommerce.android.model.searchentities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One dynamic filter tile: the text shown on it, the value it filters on and the filter query it
 * applies ("family:value"). Each field stays null when the response omits its key.
 */
data class Filter(
    @SerializedName("displayText")
    @Expose
    var displayText: String? = null,
    @SerializedName("queryText")
    @Expose
    var queryText: String? = null,
    @SerializedName("filterQuery")
    @Expose
    var filterQuery: String? = null
)
