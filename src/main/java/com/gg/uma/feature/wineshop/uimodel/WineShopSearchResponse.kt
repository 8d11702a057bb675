/*
 * Gson model of the wine shop search reply, mapping each JSON key to a nullable field.
 */
package com.gg.uma.feature.wineshop.uimodel

import com.google.gson.annotations.SerializedName

/**
 * When built with its defaults, the nested parts start as empty objects rather than null.
 */
data class WineShopSearchResponse(
    @SerializedName("response")
    var response: Response? = Response(),
    @SerializedName("facet")
    var facet: Facet? = Facet(),
    @SerializedName("metadata")
    var metadata: Metadata? = Metadata(),
    @SerializedName("appCode")
    var appCode: String? = null,
    @SerializedName("appMsg")
    var appMsg: String? = null
)
