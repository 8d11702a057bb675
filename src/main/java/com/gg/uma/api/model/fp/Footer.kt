/*
 * Gson model of a footer entry whose linkTo is a raw string; every field defaults to null.
 */
package com.gg.uma.api.model.fp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Footer(
    @SerializedName("title") val title: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("linkTo") val linkTo: String? = null,
) : Serializable
