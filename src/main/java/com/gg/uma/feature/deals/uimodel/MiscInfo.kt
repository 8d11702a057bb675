/*
 * Carries optional paging and query metadata that Gson fills from JSON keys named like each
 * property; a missing key leaves that property null.
 */
package com.gg.uma.feature.deals.uimodel

import com.google.gson.annotations.SerializedName

data class MiscInfo(
    @SerializedName("attributionToken") val attributionToken: String? = null,
    @SerializedName("nextPageToken") val nextPageToken: String? = null,
    @SerializedName("filter") val filter: String? = null,
    @SerializedName("query") val query: String? = null,
    @SerializedName("sort") val sort: String? = null
)
