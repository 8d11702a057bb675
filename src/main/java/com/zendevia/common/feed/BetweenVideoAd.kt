/*
 * Models an ad shown between videos in a feed, read from JSON whose keys and order come from the
 * SerializedName annotations; fields marked Ignore are derived. The body turns the constructor
 * values into FeedElement element values, computed once at construction except elementUrl. The
 * plain feed values at the end read those back, with nulls replaced by empty strings or lists. The
 * feed resource and file URL are set after construction, and feedResource may only be read once
 * the resource is set.
 */
package com.zendevia.common.feed

import com.zendevia.common.Interaction
import com.zendevia.common.cta.CallToAction
import com.zendevia.common.product.Product
import com.zendevia.common.video.Badge
import com.zendevia.common.video.VideoFiles
import com.zendevia.common.video.VideoPoster
import com.zendevia.json.Ignore
import com.zendevia.json.SerializedName

/**
 * Being a data class, equality, hashing and copy use only constructor values. A copy recomputes
 * the body values and starts with the feed resource and file URL unset.
 */
internal data class BetweenVideoAd(
    // region Core fields
    @SerializedName(name = "id", order = 0)
    override val id: String,
    @SerializedName(name = "videoFiles", order = 1)
    private val videoFiles: List<VideoFiles>,
    @SerializedName(name = "videoType", order = 2)
    private val videoType: String?,
    @SerializedName(name = "caption", order = 3)
    private val captionText: String?,
    @SerializedName(name = "variant", order = 4)
    override val variant: String,
    @SerializedName(name = "share", order = 5)
    private val share: ShareLink? = null,
    @SerializedName(name = "thumbnailUrl", order = 6)
    val thumbnailUrl: String,
    @SerializedName(name = "videoPosters", order = 7)
    private val videoPosters: List<VideoPoster>,
    @SerializedName(name = "products", order = 8)
    val productList: List<Product>?,
    @SerializedName(name = "callToAction", order = 9)
    val callToAction: CallToAction?,
    @SerializedName(name = "duration", order = 10)
    val duration: Double?,
    @SerializedName(name = "badge", order = 11)
    var badge: Badge?,
    @SerializedName(name = "engagementUrl", order = 12)
    val engagementUrl: String,
    @SerializedName(name = "hashtags", order = 15)
    val hashtags: List<String> = emptyList(),
    @SerializedName("height", order = 16)
    override val height: Int? = null,
    @SerializedName("width", order = 17)
    override val width: Int? = null,
    @SerializedName("vast_tag", order = 18)
    val vastTag: String? = null,
    // endregion
) : FeedElement {
    // region Public utility fields
    @Ignore
    override var elementFeedResource: FeedResource? = null

    @Ignore
    override val elementId: String = id

    @Ignore
    override val elementVariant: String? = variant

    /**
     * A getter, so it sees a fileUrl set after construction; fileUrl is used only when
     * pickVideoUrl gives null for the video files.
     */
    override val elementUrl: String?
        get() = pickVideoUrl(videoFiles) ?: fileUrl

    @Ignore
    override val elementShareUrl: String = share?.shareLink ?: ""

    @Ignore
    override val elementCaption: String = captionText ?: ""

    /**
     * Exact, case-sensitive match, so a null or any other video type gives false.
     */
    @Ignore
    override val elementIsFrameless: Boolean = videoType == "frameless"

    @Ignore
    override val elementLogo: String? = null

    /**
     * The poster getter runs pickPoster afresh on each access, so this line and the next each run
     * it; the constructor values it reads are already set.
     */
    @Ignore
    override val elementVideoPosterUrl: String = poster.url

    @Ignore
    override val elementVideoPosterId: String? = poster.id

    @Ignore
    override val elementInteractions: List<Interaction> = emptyList()

    @Ignore
    override val elementWidth: Int? = width

    @Ignore
    override val elementHeight: Int? = height

    /**
     * Every instance of this class reports itself as an ad.
     */
    @Ignore
    override val elementIsAd: Boolean = true

    /**
     * Fallback playback URL, null until set after construction.
     */
    @Ignore
    var fileUrl: String? = null
    // endregion

    private val poster: VideoPoster
        get() = pickPoster(videoPosters, thumbnailUrl)

    // The feed element values, read from the ones above.
    override val caption: String
        get() = elementCaption

    /**
     * A null product list reads as empty.
     */
    override val products: List<Product>
        get() = productList.orEmpty()

    override val shareUrl: String
        get() = elementShareUrl

    override val isFrameless: Boolean
        get() = elementIsFrameless

    override val playbackUrl: String
        get() = elementUrl.orEmpty()

    override val posterUrl: String
        get() = elementVideoPosterUrl

    override val posterId: String
        get() = elementVideoPosterId.orEmpty()

    override val logo: String?
        get() = elementLogo

    /**
     * The feed the ad was placed in; it is set on the ad once the ad is built.
     */
    override val feedResource: FeedResource
        get() = checkNotNull(elementFeedResource) { "The feed resource of ad $id is not set" }

    companion object {
        const val serialVersionUID = 1L
    }
}
