/*
 * Gson-mapped recipe search result holding an optional total count, a list of hits, a title, and
 * web and app links.
 */
package com.gg.uma.feature.search.uimodel

import com.google.gson.annotations.SerializedName

data class RecipeSearchResponse(
    @SerializedName("totalCount")
    var totalCount: Int? = null,
    @SerializedName("hits")
    var hits: ArrayList<Hits> = arrayListOf(),
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("webUri")
    var webUri: String? = null,
    @SerializedName("appUri")
    var appUri: String? = null
)
