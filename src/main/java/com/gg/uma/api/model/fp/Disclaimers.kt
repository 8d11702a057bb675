/*
 * Gson model for a disclaimer block: a title, a type string and a list of LinkStr entries, all
 * nullable.
 */
package com.gg.uma.api.model.fp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Disclaimers(
    @SerializedName("title") val title: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("linkStr") val linkStr: List<LinkStr>? = null,
) : Serializable
