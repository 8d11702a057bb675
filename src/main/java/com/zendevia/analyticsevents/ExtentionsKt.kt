/*
 * Converts each kind of feed element into the VideoInfo record that analytics events carry. The
 * public entry point checks the element's concrete type and hands it to one builder per kind.
 * Every builder fills the same fields: feed type, channel, playlist and embed instance id come
 * from the caller, while id, caption, size, badge and CTA presence come from the element. The
 * builders differ in how they classify the item. Livestreams map their status to a livestream
 * video type, plain videos use their badge, and the two ad kinds are always ads.
 */
package com.zendevia.analyticsevents

import com.zendevia.common.feed.BeforeVideoAd
import com.zendevia.common.feed.BetweenVideoAd
import com.zendevia.common.feed.FeedElement
import com.zendevia.common.feed.Livestream
import com.zendevia.common.feed.ShowroomLivestream
import com.zendevia.common.feed.Video
import com.zendevia.common.feed.videoId
import com.zendevia.common.getBadge
import com.zendevia.common.hasCta
import com.zendevia.common.livestream.LivestreamStatus
import com.zendevia.common.video.Badge

/**
 * This when has no else branch, so it compiles only while these five cases cover every
 * FeedElement, and a new subtype needs its own branch. embedInstanceId becomes feedId, a null
 * feedType becomes an empty string, and autoPlay stays null when omitted.
 */
internal fun FeedElement.toVideoInfo(
    embedInstanceId: String,
    feedType: String?,
    channelId: String?,
    playlistId: String?,
    autoPlay: Boolean? = null,
) =
    when (this) {
        is Video -> this.toVideoInfo(embedInstanceId, feedType, channelId, playlistId, autoPlay)
        is BeforeVideoAd -> this.toVideoInfo(embedInstanceId, feedType, channelId, playlistId, autoPlay)
        is BetweenVideoAd -> this.toVideoInfo(embedInstanceId, feedType, channelId, playlistId, autoPlay)
        is Livestream -> this.toVideoInfo(embedInstanceId, feedType, channelId, playlistId, autoPlay)
        is ShowroomLivestream -> this.toVideoInfo(
            embedInstanceId,
            feedType,
            channelId,
            playlistId,
            autoPlay,
        )
    }

/**
 * Livestreams are never ads and carry no hashtags. A missing duration is reported as 0.0, and a
 * null hasCta result is reported as false.
 */
private fun Livestream.toVideoInfo(
    embedInstanceId: String,
    feedType: String?,
    channelId: String?,
    playlistId: String?,
    autoPlay: Boolean? = null,
): VideoInfo {
    return VideoInfo(
        id = this.videoId,
        caption = this.caption,
        duration = this.duration ?: 0.0,
        badge = this.getBadge(),
        playerHeight = this.height,
        playerWidth = this.width,
        hasCta = this.hasCta() ?: false,
        isAd = false,
        hashtags = emptyList(),
        feedType = feedType.orEmpty(),
        channelId = channelId,
        playlistId = playlistId,
        feedId = embedInstanceId,
        videoType = when (status) {
            // A paused stream is still reported as live.
            LivestreamStatus.ACTIVE, LivestreamStatus.PAUSED -> VideoType.Livestream.Live
            // A finished stream counts as a replay only when a replay object exists. For example,
            // status REPLAY with replay null yields Completed.
            LivestreamStatus.COMPLETED, LivestreamStatus.REPLAY -> if (replay != null) VideoType.Livestream.Replay else VideoType.Livestream.Completed
            LivestreamStatus.IDLE -> VideoType.Livestream.Idle
        },
        autoPlay = autoPlay,
    )
}

/**
 * Uses the same mapping as for Livestream, with two differences: duration is always 0.0, and a
 * finished stream counts as a replay only when replayEnabled is true and a replay exists. Unlike
 * the other builders, this one is public and can be called directly.
 */
fun ShowroomLivestream.toVideoInfo(
    embedInstanceId: String,
    feedType: String?,
    channelId: String?,
    playlistId: String?,
    autoPlay: Boolean? = null,
): VideoInfo {
    return VideoInfo(
        id = this.videoId,
        caption = this.caption,
        duration = 0.0,
        badge = this.getBadge(),
        playerHeight = this.height,
        playerWidth = this.width,
        hasCta = this.hasCta() ?: false,
        isAd = false,
        hashtags = emptyList(),
        feedType = feedType.orEmpty(),
        channelId = channelId,
        playlistId = playlistId,
        feedId = embedInstanceId,
        videoType = when (status) {
            LivestreamStatus.ACTIVE, LivestreamStatus.PAUSED -> VideoType.Livestream.Live
            // For example, COMPLETED with replayEnabled false yields Completed even when a replay
            // is present.
            LivestreamStatus.COMPLETED, LivestreamStatus.REPLAY -> if (replayEnabled && replay != null) VideoType.Livestream.Replay else VideoType.Livestream.Completed
            LivestreamStatus.IDLE -> VideoType.Livestream.Idle
        },
        autoPlay = autoPlay,
    )
}


/**
 * A video whose own badge is AD gets both isAd true and videoType Ad; any other badge yields isAd
 * false and ShortVideo. The reported badge string comes from getBadge(), while the ad check reads
 * the badge property directly.
 */
private fun Video.toVideoInfo(
    embedInstanceId: String,
    feedType: String?,
    channelId: String?,
    playlistId: String?,
    autoPlay: Boolean? = null,
): VideoInfo {
    return VideoInfo(
        id = this.videoId,
        caption = this.caption,
        duration = this.duration ?: 0.0,
        badge = this.getBadge(),
        playerHeight = this.height,
        playerWidth = this.width,
        hasCta = this.hasCta() ?: false,
        isAd = this.badge == Badge.AD,
        hashtags = this.hashtags,
        feedType = feedType.orEmpty(),
        channelId = channelId,
        playlistId = playlistId,
        feedId = embedInstanceId,
        videoType = if (badge == Badge.AD) VideoType.Ad else VideoType.ShortVideo,
        autoPlay = autoPlay,
    )
}

/**
 * An ad played before a video is always reported as an ad.
 */
private fun BeforeVideoAd.toVideoInfo(
    embedInstanceId: String,
    feedType: String?,
    channelId: String?,
    playlistId: String?,
    autoPlay: Boolean? = null,
): VideoInfo {
    // Unlike livestreams, this element forwards its hashtags and falls back to 0.0 only when its
    // duration is null.
    return VideoInfo(
        id = this.videoId,
        caption = this.caption,
        duration = this.duration ?: 0.0,
        badge = this.getBadge(),
        playerHeight = this.height,
        playerWidth = this.width,
        hasCta = this.hasCta() ?: false,
        isAd = true,
        hashtags = this.hashtags,
        feedType = feedType.orEmpty(),
        channelId = channelId,
        playlistId = playlistId,
        feedId = embedInstanceId,
        videoType = VideoType.Ad,
        autoPlay = autoPlay,
    )
}

/**
 * An ad shown between videos is always reported as an ad.
 */
private fun BetweenVideoAd.toVideoInfo(
    embedInstanceId: String,
    feedType: String?,
    channelId: String?,
    playlistId: String?,
    autoPlay: Boolean? = null,
): VideoInfo {
    // The field mapping matches BeforeVideoAd exactly; only the receiver type differs.
    return VideoInfo(
        id = this.videoId,
        caption = this.caption,
        duration = this.duration ?: 0.0,
        badge = this.getBadge(),
        playerHeight = this.height,
        playerWidth = this.width,
        hasCta = this.hasCta() ?: false,
        isAd = true,
        hashtags = this.hashtags,
        feedType = feedType.orEmpty(),
        channelId = channelId,
        playlistId = playlistId,
        feedId = embedInstanceId,
        videoType = VideoType.Ad,
        autoPlay = autoPlay,
    )
}
