/*
 * Same JSON shape as ComparisonChart plus an optional "footer" object, so one payload can feed
 * either class, and Gson drops the footer when filling ComparisonChart.
 */
package com.gg.uma.api.model.fp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ComparisonChartV2(
    @SerializedName("header")
    val header: Header? = null,

    @SerializedName("content")
    val content: List<Content>? = null,

    @SerializedName("disclaimers")
    val disclaimers: List<Disclaimers>? = null,

    @SerializedName("footer")
    val footer: Footer? = null

) : Serializable
