/*
 * Gson-mapped string details carried by Response.miscInfo; every field stays null unless the JSON
 * supplies it.
 */
package com.gg.uma.feature.wineshop.uimodel

import com.google.gson.annotations.SerializedName

data class MiscInfo(
    @SerializedName("attributionToken")
    var attributionToken: String? = null,
    @SerializedName("query")
    var query: String? = null,
    @SerializedName("sort")
    var sort: String? = null,
    @SerializedName("filter")
    var filter: String? = null
)
