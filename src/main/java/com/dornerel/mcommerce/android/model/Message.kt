/*
 * Gson model for a message's text plus an optional link label and link target.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so keys missing from the JSON leave them null.
 */
data class Message(
    @SerializedName("input")
    val input: List<String>? = null,
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("linkText")
    val linkText: String? = null,
    @SerializedName("linkTo")
    val linkTo: String? = null
)
