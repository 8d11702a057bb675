/*
 * Holds a header's texts, type and image URLs, which Gson reads from the JSON keys named in each
 * annotation.
 */
package com.gg.uma.api.model.fp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Each property defaults to null, so a key absent from the JSON leaves it null.
 */
data class Header(
    @field:SerializedName("title") val title: String? = null,
    @field:SerializedName("subtitle") val subtitle: String? = null,
    @field:SerializedName("subtitleNew") val subtitleNew: String? = null,
    @field:SerializedName("type") val type: String? = null,
    @field:SerializedName("titleImageUrl") val titleImageUrl: String? = null,
    @field:SerializedName("forUImageUrl") val forUImageUrl: String? = null,
    @field:SerializedName("freshPassImageUrl") val freshPassImageUrl: String? = null,
    @field:SerializedName("checkMarkImageUrl") val checkMarkImageUrl: String? = null
) : Serializable
