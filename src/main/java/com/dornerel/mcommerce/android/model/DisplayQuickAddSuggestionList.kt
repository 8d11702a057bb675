/*
 * Gson-mapped pair of thresholds for quick-add suggestions, both read as strings.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * Callers reading these as numbers must handle null or non-numeric text.
 */
data class DisplayQuickAddSuggestionList(
        @SerializedName("minListItemCount")
        var minListItemCount: String? = null,
        @SerializedName("minDisplayDays")
        var minDisplayDays: String? = null
)
