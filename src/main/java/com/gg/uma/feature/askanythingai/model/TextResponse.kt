/*
 * Gson-mapped optional header and body text; JSON keys that are absent leave their fields null.
 */
package com.gg.uma.feature.askanythingai.model

import com.google.gson.annotations.SerializedName

data class TextResponse(
    @SerializedName("body")
    val body: String? = null,
    @SerializedName("header")
    val header: String? = null
)
