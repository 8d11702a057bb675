/*
 * Wraps a Video as a feed element marked as an ad, forwarding nearly every property to that video.
 * Only the video is serialized, under the name "video", and every other stored field is marked
 * @Ignore. The element fields are copied from the video once, at construction. The getters such as
 * id, caption and playbackUrl read the video again on each access. The only settable state is
 * elementFeedResource and adTagUrl, and a non-null elementFeedResource overrides the video's feed
 * resource.
 */
package com.zendevia.common.feed

import com.zendevia.json.Ignore
import com.zendevia.json.SerializedName

public data class BeforeVideoAd(
    @SerializedName(name = "video", order = 0)
    private val video: Video
) : FeedElement {

    /**
     * adTagUrl is assigned after construction and is left out of the serialized form.
     */
    @Ignore
    public var adTagUrl: String? = null

    @Ignore
    override var elementFeedResource: FeedResource? = null

    @Ignore
    override val elementLogo: String? = null

    /**
     * This value and the other element fields below are captured when the ad is built, unlike the
     * getter-based members further down.
     */
    @Ignore
    override val elementId = video.elementId

    @Ignore
    override val elementVariant = video.elementVariant

    @Ignore
    override val elementShareUrl = video.elementShareUrl

    @Ignore
    override val elementCaption = video.elementCaption

    @Ignore
    override val elementIsFrameless = video.elementIsFrameless

    @Ignore
    override val elementVideoPosterUrl = video.elementVideoPosterUrl

    @Ignore
    override val elementVideoPosterId = video.elementVideoPosterId

    @Ignore
    override val elementHeight = video.elementHeight

    @Ignore
    override val elementInteractions = video.elementInteractions

    @Ignore
    override val elementWidth = video.elementWidth

    @Ignore
    val badge = video.badge

    @Ignore
    val callToAction = video.callToAction

    @Ignore
    val duration = video.duration

    @Ignore
    val engagementUrl = video.engagementUrl

    @Ignore
    val hashtags = video.hashtags

    @Ignore
    val videoSubtitles = video.videoSubtitles

    @Ignore
    override val products = video.products

    override val id: String
        get() = video.id

    override val variant: String
        get() = video.variant

    /**
     * The feed resource set on the ad, else its video's.
     */
    override val feedResource: FeedResource
        get() = elementFeedResource ?: video.feedResource

    override val shareUrl: String?
        get() = video.shareUrl

    override val caption: String
        get() = video.caption

    override val isFrameless: Boolean
        get() = video.isFrameless

    override val posterId: String
        get() = video.posterId

    override val posterUrl: String
        get() = video.posterUrl

    override val playbackUrl: String
        get() = video.playbackUrl

    override val width: Int?
        get() = video.width

    override val height: Int?
        get() = video.height

    /**
     * Returns elementLogo, which is always null, so logo is always null for this ad.
     */
    override val logo: String?
        get() = elementLogo

    @Ignore
    override val elementIsAd: Boolean = true

    // Not stored; always read from the wrapped video
    override val elementUrl
        get() = video.elementUrl

    companion object {
        const val serialVersionUID = 1L
    }
}
