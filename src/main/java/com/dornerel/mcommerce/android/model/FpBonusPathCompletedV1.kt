/*
 * Wraps FpBonusPathCompleted under the JSON key v1, null when absent.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class FpBonusPathCompletedV1 (
    @SerializedName("v1")
    val fpBonusPathCompleted: FpBonusPathCompleted?=null
)
