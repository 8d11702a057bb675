/*
 * Carries one Gson-parsed search result page with its hit count, start offset, matched docs,
 * shipping and misc details, and a page id.
 */
package com.gg.uma.feature.search.uimodel

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, and only shippingInfo defaults to an empty ShippingInfo instead of
 * null.
 */
data class PgmResponse(
    @SerializedName("numFound") var numFound: Int? = null,
    @SerializedName("start") var start: Int? = null,
    @SerializedName("shippingInfo") var shippingInfo: ShippingInfo? = ShippingInfo(),
    @SerializedName("isExactMatch") var isExactMatch: Boolean? = null,
    @SerializedName("docs") var docs: List<Docs>? = null,
    @SerializedName("miscInfo") var miscInfo: MiscInfo? = null,
    @SerializedName("page-uid") var pageUid: String? = null
)
