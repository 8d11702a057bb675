/*
 * Models a video of a feed, carrying display data, playback data and ad metadata (call to action,
 * badge, VAST tag). Its overrides adapt these fields to FeedElement: interactions become
 * elementInteractions, and the badge decides whether the video counts as an ad.
 */
package com.zendevia.common.feed

import com.zendevia.common.Interaction
import com.zendevia.common.cta.CallToAction
import com.zendevia.common.product.Product
import com.zendevia.common.video.Badge
import com.zendevia.common.video.VideoSubtitle

/**
 * A video of a feed: what the feed view shows (poster, caption) and what the player plays
 * ([playbackUrl]).
 */
data class Video(
    override val id: String,
    override val variant: String,
    override val feedResource: FeedResource,
    override val shareUrl: String?,
    override val caption: String,
    override val isFrameless: Boolean,
    override val posterId: String,
    override val posterUrl: String,
    override val playbackUrl: String,
    override val width: Int?,
    override val height: Int?,
    override val logo: String?,
    override val products: List<Product>,
    val callToAction: CallToAction?,
    val duration: Double?,
    val badge: Badge?,
    val engagementUrl: String,
    val hashtags: List<String>,
    val interactions: List<Interaction> = emptyList(),
    val subtitles: List<VideoSubtitle>,
    val vastTag: String?,
) : FeedElement {
    /**
     * Interactions default to empty, so a video built without them reports none.
     */
    override val elementInteractions: List<Interaction>
        get() = interactions

    /**
     * Only the AD badge marks an ad; a null or any other badge gives false.
     */
    override val elementIsAd: Boolean
        get() = badge == Badge.AD

    /**
     * Same list as subtitles, matching the videoSubtitles property of Livestream and
     * ShowroomLivestream.
     */
    val videoSubtitles: List<VideoSubtitle>
        get() = subtitles

    companion object {
        private const val serialVersionUID = 1L
    }
}
