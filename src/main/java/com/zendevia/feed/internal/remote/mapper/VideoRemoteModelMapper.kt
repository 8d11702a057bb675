package com.zendevia.feed.internal.remote.mapper

import com.zendevia.common.cta.CallToAction
import com.zendevia.common.feed.FeedResource
import com.zendevia.common.feed.Video
import com.zendevia.common.pickPoster
import com.zendevia.common.player.ShareLinkQueryParameters
import com.zendevia.common.video.Badge
import com.zendevia.common.video.VideoPoster
import com.zendevia.feed.internal.remote.model.VideoRemoteModel
import com.zendevia.viewoptions.LogoConfig

/**
 * Maps a feed node to the [Video] the feed shows. A node without an id or a file to play is
 * dropped (null).
 */
internal fun VideoRemoteModel.toVideo(
    feedResource: FeedResource,
    shareBaseUrl: String,
    logoConfig: LogoConfig,
): Video? {
    if (id.isNullOrEmpty() || fileUrl.isNullOrEmpty()) return null
    val poster = videoPosters.orEmpty()
        .mapNotNull { remote -> remote.url?.let { VideoPoster(remote.id, remote.format, it) } }
        .pickPoster(thumbnailUrl.orEmpty())
    // A call to action needs both a type and a URL; the label falls back to the type.
    val action = callToAction?.let { cta ->
        if (!cta.type.isNullOrEmpty() && !cta.url.isNullOrEmpty()) {
            CallToAction(cta.type, cta.typeTranslation ?: cta.type, cta.trackUrl.orEmpty(), cta.url)
        } else {
            null
        }
    }
    val shareUrl = ShareLinkQueryParameters(
        videoID = id,
        channel = (feedResource as? FeedResource.Playlist)?.channelId,
        playlistID = (feedResource as? FeedResource.Playlist)?.playlistId,
        baseURL = shareBaseUrl.ifEmpty { null },
        webShareURL = webShareUrl
    ).buildShareLink()
    return Video(
        id = id,
        variant = variant.orEmpty(),
        feedResource = feedResource,
        shareUrl = shareUrl,
        caption = caption.orEmpty(),
        isFrameless = videoType == "frameless",
        posterId = poster.id.orEmpty(),
        posterUrl = poster.url,
        playbackUrl = fileUrl,
        width = width,
        height = height,
        // The channel's logo is only kept when the options show one.
        logo = creator?.avatarUrl?.takeIf { logoConfig.showLogo },
        products = emptyList(),
        callToAction = action,
        duration = duration,
        badge = Badge.values().firstOrNull { it.name.equals(badge, ignoreCase = true) },
        engagementUrl = engagementsUrl.orEmpty(),
        hashtags = hashtags.orEmpty(),
        subtitles = emptyList(),
        vastTag = null
    )
}
