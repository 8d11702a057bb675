/*
 * Gson-mapped wrapper around one optional weekly ad carousel object.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class DealsSearch(
    @field:SerializedName("weeklyAdCarousel")
    val weeklyAdCarousel: WeeklyAdCarousel? = null,
)
