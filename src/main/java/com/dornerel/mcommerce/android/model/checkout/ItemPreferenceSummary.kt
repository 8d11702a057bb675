/*
 * Counts of items per substitution preference, read by Gson under either the current or the older
 * JSON key for each count.
 */
package com.dornerel.mcommerce.android.model.checkout

import com.google.gson.annotations.SerializedName

data class ItemPreferenceSummary(
    @SerializedName("sameSizeDifferentBrandCount", alternate = ["sameSizeCount"])
    val sameSizeDifferentBrandCount: Int? = null,
    @SerializedName("noSubstitutionCount", alternate = ["noSubstitutionsCount"])
    val noSubstitutionCount: Int? = null,
    @SerializedName("sameBrandDifferentSizeCount", alternate = ["sameBrandCount"])
    val sameBrandDifferentSizeCount: Int? = null
)
