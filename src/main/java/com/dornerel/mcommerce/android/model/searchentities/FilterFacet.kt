/*
 * Models one filter facet option, with a loosely typed count and optional price bounds that are
 * turned into display values.
 */
package com.dornerel.mcommerce.android.model.searchentities

import com.google.gson.annotations.SerializedName

data class FilterFacet (
    @SerializedName("count")
    private val count: Any?,
    @SerializedName("name") val name: String,
    @SerializedName("start") val start: String?,
    @SerializedName("end") val end: String?) {

    /**
     * A count of 3.0 gives 3, and a null or unlisted type gives 0.
     */
    fun getCountInt(): Int {
        return when (count) {
            is String -> count.toInt()
            is Int -> count
            is Double -> count.toInt()
            else -> 0
        }
    }

    fun getLabel(): String {
        // A start of "0" with end 50 gives "Less than $50". An end of "*" with start 100 gives
        // "More than $100".
        return if (start?.trim { it <= ' ' } == "0") {
            "Less than $" + end
        } else if (end?.trim { it <= ' ' } == "*") {
            "More than $" + start
        } else {
            "$" + start + " to $" + end
        }
    }
}
