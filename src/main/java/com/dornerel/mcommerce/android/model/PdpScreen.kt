package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * Merger PDP screen text contents.
 *
 */
data class PdpScreen(
    @SerializedName("contentBlock")
    val contentBlock: String? = null
)
