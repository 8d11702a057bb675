/*
 * Pairs an optional segment name with an optional list of integer store IDs.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class Segment(
    @SerializedName("segment") var segment: String? = null,
    @SerializedName("storeId") var storeId: List<Int>? = null
)
