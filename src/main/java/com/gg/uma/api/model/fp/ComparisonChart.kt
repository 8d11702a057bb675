/*
 * Gson-mapped comparison chart of a header, a content list and disclaimers; a missing list arrives
 * as null, not empty.
 */
package com.gg.uma.api.model.fp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ComparisonChart(
    @SerializedName("header")
    val header: Header? = null,

    @SerializedName("content")
    val content: List<Content>? = null,

    @SerializedName("disclaimers")
    val disclaimers: List<Disclaimers>? = null

) : Serializable
