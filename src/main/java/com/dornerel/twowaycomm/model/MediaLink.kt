/*
 * Holds two Gson-decoded link strings for media; either stays null when its key is absent.
 */
package com.dornerel.twowaycomm.model

import com.google.gson.annotations.SerializedName

data class MediaLink(
    @SerializedName("content")
    val content: String? = null,

    @SerializedName("contentDirectTemporary")
    val contentDirectTemporary: String? = null
)
