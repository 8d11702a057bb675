/*
 * Holds opening and closing times, plus week and timing text, read from JSON by Gson.
 */
package com.dornerel.mcommerce.android.model.order

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DugHour(
    @SerializedName("openTime") val openTime: String? = null,
    @SerializedName("closeTime") val closeTime: String? = null,
) : Serializable {
    /**
     * Body properties stay out of equals, hashCode, toString and copy; Gson still sets them
     * reflectively.
     */
    @SerializedName("week")
    val week: String? = null

    @SerializedName("timing")
    val timing: String? = null
}
