package com.zendevia.datatracking

import com.zendevia.common.feed.FeedResource

/**
 * What the tracking events of a feed say about its source: the feed type, and the channel and
 * playlist where the feed has them. Without a feed resource all three are null.
 */
class FeedResourceInfoProvider(
    private val feedResource: FeedResource?,
) {
    val feedType: String?
        get() = when (feedResource) {
            null -> null
            is FeedResource.SingleContent -> "single_content"
            is FeedResource.Playlist -> "playlist"
            is FeedResource.Channel -> "channel"
            is FeedResource.DynamicContent -> "dynamic_content"
            is FeedResource.ShareUrl -> "share_url"
            is FeedResource.ChannelHashtag -> "hashtag"
            FeedResource.Discovery -> "discover"
            is FeedResource.Sku -> "sku"
            is FeedResource.VideoADs -> "video_ads"
        }

    val channelId: String?
        get() = when (feedResource) {
            is FeedResource.Playlist -> feedResource.channelId
            is FeedResource.Channel -> feedResource.channelId
            is FeedResource.DynamicContent -> feedResource.channelId
            is FeedResource.ChannelHashtag -> feedResource.channelId
            is FeedResource.Sku -> feedResource.channelId
            is FeedResource.VideoADs -> feedResource.channelId
            else -> null
        }

    val playlistId: String?
        get() = (feedResource as? FeedResource.Playlist)?.playlistId
}
