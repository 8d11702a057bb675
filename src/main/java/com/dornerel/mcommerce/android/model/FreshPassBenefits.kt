/*
 * A titled group of benefit entries from JSON; the title and the list may each be null.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class FreshPassBenefits(
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("list")
        val list: List<FreshPassBenefitItem>? = null
)
