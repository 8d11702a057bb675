/*
 * Maps a remote video ad bean to the feed's Video model, or to null when the id or file URL is
 * missing. Poster, interactions, products, call to action and share link are each built first,
 * then passed in order into Video with the ad badge.
 */
package com.zendevia.common.remote

import com.zendevia.common.pickPoster
import com.zendevia.common.cta.CallToAction
import com.zendevia.common.feed.FeedResource
import com.zendevia.common.feed.Video
import com.zendevia.common.player.ShareLinkQueryParameters
import com.zendevia.common.video.Badge

internal fun VideoAdBean.toAdsVideo(
    feedResource: FeedResource,
    shareBaseUrl: String? = null
): Video? {
    // Required: ID and File URL only.
    if (id.isNullOrEmpty() || fileUrl.isNullOrEmpty()) return null
    // A null poster list is treated as empty, and a null thumbnail URL becomes an empty string
    // before pickPoster chooses.
    val poster = (posters ?: emptyList()).pickPoster(thumbnailUrl ?: "")
    // Interactions whose conversion returns null are dropped, and a null list yields an empty one.
    val localInteractions = interactions?.mapNotNull { Interaction.convertRemoteBeanToLocalModel(it) }
        ?: emptyList()
    // Both type and URL are needed. For example, a type with a null URL gives no action. The label
    // falls back to the raw type, and a missing track URL becomes an empty string.
    val action = if (!actionType.isNullOrEmpty() && !actionUrl.isNullOrEmpty()) {
        CallToAction(
            actionType,
            actionTypeTranslation ?: actionType,
            actionTrackUrl ?: "",
            actionUrl
        )
    } else {
        null
    }
    val localProducts = products.map { ProductBean.convertToLocalModel(it) }
    // The share link uses the id, the creator's user name when present, the given base URL and the
    // bean's web share URL.
    val sharedLink = ShareLinkQueryParameters(
        videoID = id,
        channel = creator?.userName,
        baseURL = shareBaseUrl,
        webShareURL = webShareUrl
    ).buildShareLink()
    // Arguments are positional, so their order must match Video's constructor. The frameless flag
    // is true only when videoType is exactly frameless.
    return Video(
        id,
        variant,
        feedResource,
        sharedLink,
        caption ?: "",
        videoType == "frameless",
        poster.id.orEmpty(),
        poster.url,
        fileUrl,
        width,
        height,
        null,
        localProducts,
        action,
        duration,
        Badge.AD,
        engagementsUrl ?: "",
        hashtags,
        localInteractions,
        subtitles,
        vastTag
    )
}
