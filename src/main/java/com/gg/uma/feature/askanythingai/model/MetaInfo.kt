/*
 * Gson maps a response's metadata object here, reading the key filtered_by into filterBy and
 * attributionToken into attrToken.
 */
package com.gg.uma.feature.askanythingai.model

import com.google.gson.annotations.SerializedName

/**
 * Only query, filter and filterBy are var, so they can be reassigned after parsing.
 */
data class MetaInfo(
    @SerializedName("appMsg")
    val appMsg: String? = null,
    @SerializedName("appCode")
    val appCode: String? = null,
    @SerializedName("query")
    var query: String? = null,
    @SerializedName("filter")
    var filter: String? = null,
    @SerializedName("filtered_by")
    var filterBy: String? = null,
    @SerializedName("sort")
    val sort: String? = null,
    @SerializedName("expanded_results")
    val expandedResults: Boolean? = null,
    @SerializedName("attributionToken")
    val attrToken: String? = null
)
