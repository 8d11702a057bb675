package com.gg.uma.api.model.fp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Data class containing overview information about benefits
 * including image, title, subtitle, and type.
 */
data class BenefitsOverview(
    @SerializedName("imageUrl")
    val imageUrl: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("subtitle")
    val subtitle: String? = null,
    @SerializedName("type")
    val type: String? = null,
) : Serializable
