package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * One dwell banner of the home page configuration; the home screen orders them by rank.
 */
data class DwellBannerItem(
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("subtitle")
        val subtitle: String? = null,
        @SerializedName("imageUrl")
        val imageUrl: String? = null,
        @SerializedName("pushSection")
        val pushSection: String? = null,
        @SerializedName("rank")
        val rank: Int? = null
)
