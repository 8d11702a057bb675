/*
 * Gson-mapped serializable disclaimer banner holding an image, title, subtitle and type.
 */
package com.gg.uma.api.model.fp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The subtitle property reads the JSON key subTitle with a capital T, so the two spellings must
 * stay matched.
 */
data class DisclaimerBanner (
    @SerializedName("imageUrl")
    val imageUrl: String? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("subTitle")
    val subtitle: String? = null,

    @SerializedName("type")
    val type: String? = null

) : Serializable
