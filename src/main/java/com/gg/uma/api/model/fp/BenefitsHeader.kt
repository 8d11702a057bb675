/*
 * Holds a benefits header's image URL, title and type, read by Gson from matching JSON keys; each
 * field may be null.
 */
package com.gg.uma.api.model.fp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BenefitsHeader(
    @SerializedName("imageUrl")
    val imageUrl: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("type")
    val type: String? = null,
) : Serializable
