/*
 * Carries the title and sub-text for choosing how often an item repeats, each with preset default
 * wording.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class ScheduleNSaveFrequencyData(
    @SerializedName("title") var title: String? = "Schedule your item",
    @SerializedName("subText") var subText: String? = "Choose how often you'd like this item."
)
