/*
 * Pairs a title with separate nested sections for BDA and non-BDA users, each read by Gson and
 * left null when absent.
 */
package com.gg.uma.api.model.fp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class HeaderV2(
    @field:SerializedName("title") val title: String? = null,
    @field:SerializedName("nonBDAUser") val nonBDAUser: NonBDAUser? = null,
    @field:SerializedName("BDAUser") val BDAUser: BDAUser? = null
) : Serializable
