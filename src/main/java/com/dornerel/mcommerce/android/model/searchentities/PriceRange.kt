package com.dornerel.mcommerce.android.model.searchentities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PriceRange(
    @Expose
    @SerializedName("count")
    var count: Int? = null,
    @Expose
    @SerializedName("start")
    var start: String? = null,
    @Expose
    @SerializedName("end")
    var end: String? = null
) {
    // A start of "0" means an open lower bound, an end of "*" an open upper bound.
    fun getLabel(): String {
        // start is tested before end, so "0" to "*" reads "Less than $*". Otherwise "5" to "10"
        // gives "$5 to $10". Whitespace and control characters are trimmed only for these checks.
        return if (start?.trim { it <= ' ' } == "0")
            "Less than \$" + end
        else if (end?.trim { it <= ' ' } == "*")
            "More than \$" + start
        else
            "\$" + start + " to \$" + end
    }
}
