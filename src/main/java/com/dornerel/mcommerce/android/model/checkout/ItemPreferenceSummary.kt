package com.dornerel.mcommerce.android.model.checkout

import com.google.gson.annotations.SerializedName

/**
 * Gson accepts each count under its primary or alternate key, but writes only the primary name.
 */
data class ItemPreferenceSummary(
    @SerializedName("sameSizeDifferentBrandCount", alternate = ["sameBrandCount"])
    val sameSizeDifferentBrandCount: Int? = null,
    @SerializedName("noSubstitutionCount", alternate = ["noSubstitutionsCount"])
    val noSubstitutionCount: Int? = null,
    @SerializedName("sameBrandDifferentSizeCount", alternate = ["sameSizeCount"])
    val sameBrandDifferentSizeCount: Int? = null
)
