/*
 * Holds a nullable title, subtitle and link read by Gson; the JSON key for the subtitle here is
 * spelled subTitle.
 */
package com.gg.uma.api.model.fp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class HeaderV1(
    @field:SerializedName("title") val title: String? = null,
    @field:SerializedName("subTitle") val subTitle: String? = null,
    @field:SerializedName("link") val link: String? = null
) : Serializable
