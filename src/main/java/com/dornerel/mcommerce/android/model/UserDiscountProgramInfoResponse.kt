/*
 * Gson-mapped response pairing an optional customer id with its segments, which default to an
 * empty list when built in Kotlin.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class UserDiscountProgramInfoResponse(
    @SerializedName("customerId")
    var customerId: String? = null,
    @SerializedName("segments")
    var segments: List<SegmentsInfo> = emptyList()
) {
    /**
     * Produces the same text shape a data class would generate by default.
     */
    override fun toString(): String {
        return "UserDiscountProgramInfoResponse(customerId=$customerId, segments=$segments)"
    }
}
