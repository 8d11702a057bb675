/*
 * Holds a header's month-and-day and day-of-week text, both nullable and defaulting to null.
 */
package com.dornerel.mcommerce.android.model.checkout

import com.google.gson.annotations.SerializedName

data class DisplayHeader(
    @field:SerializedName("monthAndDay")
    val monthAndDay: String? = null,

    @field:SerializedName("dayOfWeek")
    val dayOfWeek: String? = null

)
