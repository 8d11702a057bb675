/*
 * Gson reads a query string and its refineSearchQuery list; absent keys stay null.
 */
package com.gg.uma.feature.askanythingai.model

import com.google.gson.annotations.SerializedName

data class MiscInfo(
    @SerializedName("query")
    val query: String? = null,
    @SerializedName("refineSearchQuery")
    val refineSearchQuery: List<String>? = null
)
