/*
 * Reads the JSON keys v1 and v2; both use the CashRewardsV1 shape, and either may be null.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class CashRewards(
    @SerializedName("v1")
    val v1: CashRewardsV1? = null,
    @SerializedName("v2")
    val v2: CashRewardsV1? = null,
)
