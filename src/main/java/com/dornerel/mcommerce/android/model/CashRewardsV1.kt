/*
 * Groups the off-state and on-state texts with LearnMore content, each null when its JSON key is
 * missing.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class CashRewardsV1(
    @SerializedName("toggleOff")
    val toggleOff: CashRewardsToggleOff? = null,
    @SerializedName("toggleOn")
    val toggleOn: CashRewardsToggleOn? = null,
    @SerializedName("learnMore")
    val learnMore: LearnMore? = null
)
