package com.zendevia.common.feed

import com.zendevia.common.livestream.LivestreamProviderInfo
import com.zendevia.common.livestream.LivestreamReplay
import com.zendevia.common.livestream.LivestreamStatus
import com.zendevia.common.product.Product
import com.zendevia.common.video.VideoSubtitle

/**
 * A livestream of a feed. Before and after the stream the feed shows its [trailer].
 */
data class Livestream(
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
    val trailer: Video,
    override val status: LivestreamStatus,
    override val providerInfo: LivestreamProviderInfo,
    override val replay: LivestreamReplay?,
    override val announcement: String,
    override val requiresAccessCode: Boolean,
    val duration: Double?,
) : Streamable {
    /**
     * The subtitles of the trailer; the live stream itself has none.
     */
    val videoSubtitles: List<VideoSubtitle>
        get() = trailer.videoSubtitles

    companion object {
        private const val serialVersionUID = 1L
    }
}
