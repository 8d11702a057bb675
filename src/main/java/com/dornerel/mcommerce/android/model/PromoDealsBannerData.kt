/*
 * Gson maps the JSON keys v1 and v2 to two optional banner item lists.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class PromoDealsBannerData(
    @SerializedName("v1")
    val v1: ArrayList<PromoDealsBannerItem>? = null,
    @SerializedName("v2")
    val v2: ArrayList<PromoDealsBannerItem>? = null
)
