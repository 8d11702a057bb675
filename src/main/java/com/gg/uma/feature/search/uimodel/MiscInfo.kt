/*
 * Carries query, filter, sort and attribution token strings from JSON; attrToken reads the
 * attributionToken key, and all default to null.
 */
package com.gg.uma.feature.search.uimodel

import com.google.gson.annotations.SerializedName

data class MiscInfo(

    @SerializedName("query") var query: String? = null,

    @SerializedName("filter") var filter: String? = null,

    @SerializedName("sort") val sort: String? = null,

    @SerializedName("attributionToken") val attrToken: String? = null
)
