/*
 * Gson model of display settings: size, left icon, colors and a dismiss flag, all nullable.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * Every value is a String, so callers must parse the sizes and showDismiss themselves.
 */
data class Meta(
    @SerializedName("width")
    val width: String? = null,
    @SerializedName("height")
    val height: String? = null,
    @SerializedName("lefticon")
    val leftIcon: String? = null,
    @SerializedName("fontcolor")
    val fontColor: String? = null,
    @SerializedName("backgroundcolor")
    val backgroundColor: String? = null,
    @SerializedName("showDismiss")
    val showDismiss: String? = null
)
