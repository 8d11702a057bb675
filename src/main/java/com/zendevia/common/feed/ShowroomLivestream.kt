/*
 * Models a showroom livestream as a Streamable feed element. It has the same display and streaming
 * fields as Livestream, but a videoId in place of a trailer, plus a replayEnabled flag. Its
 * subtitle list is always empty. As a data class, its equality and copy cover every constructor
 * field.
 */
package com.zendevia.common.feed

import com.zendevia.common.livestream.LivestreamProviderInfo
import com.zendevia.common.livestream.LivestreamReplay
import com.zendevia.common.livestream.LivestreamStatus
import com.zendevia.common.product.Product
import com.zendevia.common.video.VideoSubtitle

/**
 * A showroom livestream of a feed; [videoId] names the video that stands for it in the feed.
 */
data class ShowroomLivestream(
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
    val videoId: String,
    override val status: LivestreamStatus,
    override val providerInfo: LivestreamProviderInfo,
    override val replay: LivestreamReplay?,
    override val announcement: String,
    override val requiresAccessCode: Boolean,
    val replayEnabled: Boolean,
) : Streamable {
    /**
     * A showroom brings no subtitle tracks.
     */
    val videoSubtitles: List<VideoSubtitle>
        get() = emptyList()

    /**
     * serialVersionUID pins the version of the serialized form for Java serialization; a changed
     * value rejects instances written with the old one.
     */
    companion object {
        private const val serialVersionUID = 1L
    }
}
