/*
 * Gson-mapped response holding numFound, start, an exact-match flag, the docs list and MiscInfo;
 * the scalars and miscInfo stay null when omitted, while docs stays empty.
 */
package com.gg.uma.feature.wineshop.uimodel

import com.google.gson.annotations.SerializedName

data class Response(
    @SerializedName("numFound")
    var numFound: Int? = null,
    @SerializedName("start")
    var start: Int? = null,
    @SerializedName("isExactMatch")
    var isExactMatch: Boolean? = null,
    @SerializedName("docs")
    var docs: ArrayList<Docs> = ArrayList(),
    @SerializedName("miscInfo")
    var miscInfo: MiscInfo? = null
)
