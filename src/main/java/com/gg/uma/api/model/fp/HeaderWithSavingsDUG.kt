/*
 * Holds a nullable title, subtitle and type read by Gson, using the same JSON keys as the matching
 * text fields of Header.
 */
package com.gg.uma.api.model.fp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class HeaderWithSavingsDUG(
    @field:SerializedName("title") val title: String? = null,
    @field:SerializedName("subtitle") val subtitle: String? = null,
    @field:SerializedName("type") val type: String? = null
) : Serializable
