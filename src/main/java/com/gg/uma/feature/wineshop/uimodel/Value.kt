/*
 * Holds one range bucket from JSON, turning its bounds into a dollar label and its loosely typed
 * count into an integer.
 */
package com.gg.uma.feature.wineshop.uimodel

import com.google.gson.annotations.SerializedName

data class Value(

    @field:SerializedName("count")
    val count: Any? = null,

    @field:SerializedName("name")
    var name: String? = null,

    @field:SerializedName("start")
    var start: String? = null,

    @field:SerializedName("end")
    var end: String? = null
) {
    /**
     * Start "0" marks an open lower bound and end "*" an open upper one; otherwise start "10", end
     * "20" reads "$10 to $20".
     */
    val label: String
        get() = if (start?.trim { it <= ' ' } == "0") {
            "Less than $$end"
        } else {
            if (end?.trim { it <= ' ' } == "*") {
                "More than $$start"
            } else {
                "$$start to $$end"
            }
        }

    // The raw count may arrive as a string, an integer or a double
    fun getCount(): Int? {
        // Doubles round to nearest, so 2.5 gives 3; any other type gives null.
        return when (count) {
            is String -> (count as String).toInt()
            is Int -> count as Int
            is Double -> Math.round((count as Double)).toInt()
            else -> {
                null
            }
        }
    }
}
