package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * Merger Punt screen text contents.
 *
 */
data class PuntScreen(
    @SerializedName("body")
    val body: String? = null,
    @SerializedName("header")
    val header: String? = null,
    @SerializedName("title")
    val title: String? = null
)
