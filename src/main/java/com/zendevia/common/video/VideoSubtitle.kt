/*
 * A serializable subtitle track read by Gson; the JSON "language" field fills the locale property,
 * beside key and url.
 */
package com.zendevia.common.video

import com.zendevia.gson.annotations.SerializedName
import java.io.Serializable

data class VideoSubtitle(
    @SerializedName("key")
    val key: String,
    @SerializedName("language")
    val locale: String,
    @SerializedName("url")
    val url: String
) : Serializable {

    companion object {
        private const val serialVersionUID = 1L
    }
}
