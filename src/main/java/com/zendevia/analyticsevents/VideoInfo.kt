/*
 * An immutable record of one feed item's analytics metadata, produced by the toVideoInfo builders;
 * it implements Serializable with a fixed serialVersionUID.
 */
package com.zendevia.analyticsevents

import java.io.Serializable

data class VideoInfo(
    val id: String,
    val caption: String,
    val duration: Double,
    val badge: String?,
    val playerHeight: Int?,
    val playerWidth: Int?,
    val hasCta: Boolean,
    @Deprecated("Use videoType == VideoType.AD instead")
    val isAd: Boolean,
    val hashtags: List<String>,
    val feedType: String,
    val channelId: String?,
    val playlistId: String?,
    val feedId: String,
    val videoType: VideoType,
    val autoPlay: Boolean? = null,
) : Serializable {
    companion object {
        /**
         * A fixed value lets instances serialized earlier still be read after compatible changes
         * to the class.
         */
        private const val serialVersionUID: Long = 1
    }
}
