/*
 * Wraps two nullable entries under keys v1 and v2, both typed RewardsSimplifiedV1.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class RewardsSimplified(
    @SerializedName("v1")
    val v1: RewardsSimplifiedV1? = null,
    @SerializedName("v2")
    val v2: RewardsSimplifiedV1? = null
)
