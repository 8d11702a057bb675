/*
 * Holds call-to-action text with an optional list read from the JSON key "input".
 */
package com.dornerel.mcommerce.android.model.order

import com.google.gson.annotations.SerializedName

data class HourCta(
    @SerializedName("text") val text: String?,
    @SerializedName("input") val listInputBanners: List<String>? = null
)
