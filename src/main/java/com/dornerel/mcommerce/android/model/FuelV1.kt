/*
 * Holds the "unSupportedBanners" JSON string list, which stays null when absent.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class FuelV1(
        @SerializedName("unSupportedBanners")
        val unSupportedBanners: List<String>? = null
)
