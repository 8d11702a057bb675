/*
 * Gson-mapped payload of filters plus an empty state; either key may be absent.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class DealsPlusV1(
    @field:SerializedName("filters")
    val filters: List<DealsPlusFilter>? = null,

    @field:SerializedName("emptyState")
    val emptyState: EmptyState? = null
)
