/*
 * Gson model of a chat media attachment that holds its category, size, file name, content type,
 * SID, links and image URL.
 */
package com.dornerel.twowaycomm.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "links" maps to the singular property link, so renaming either one breaks that
 * mapping.
 */
data class ChatMedia(

    @SerializedName("category")
    val category: String? = null,

    @SerializedName("size")
    val size: Long? = null,

    @SerializedName("filename")
    val filename: String? = null,

    @SerializedName("contentType")
    val contentType: String? = null,

    @SerializedName("mediaSID")
    val mediaSID: String? = null,

    @SerializedName("links")
    val link: MediaLink? = null,
    @SerializedName("imageUrl")
    val imageUrl: String? = null
)
