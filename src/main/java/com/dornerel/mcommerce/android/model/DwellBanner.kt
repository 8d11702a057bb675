/*
 * Gson-mapped dwell banner with an optional title and two banner lists.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * "banners" and "bannersV2" fill separate lists; either may be null independently.
 */
data class DwellBanner(
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("banners")
        val banners: ArrayList<DwellBannerItem>? = null,
        @SerializedName("bannersV2")
        val bannersV2: ArrayList<DwellBannerItem>? = null
)
