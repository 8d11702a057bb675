/*
 * Gson-mapped serializable banner holding an image, title, link and type.
 */
package com.gg.uma.api.model.fp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Each field defaults to null, so a missing key leaves that field null.
 */
data class DeliveryBanner (
    @SerializedName("imageUrl")
    val imageUrl: String? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("link")
    val link: String? = null,

    @SerializedName("type")
    val type: String? = null
) : Serializable
