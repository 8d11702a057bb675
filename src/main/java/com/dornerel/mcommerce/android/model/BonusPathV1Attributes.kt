/*
 * Holds a title plus prefix and suffix values, each an optional string read from the same-named
 * JSON key.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class BonusPathV1Attributes(
    @SerializedName("title") val title: String? = null,
    @SerializedName("prefixValue") val prefixValue: String? = null,
    @SerializedName("suffixValue") val suffixValue: String? = null
)
