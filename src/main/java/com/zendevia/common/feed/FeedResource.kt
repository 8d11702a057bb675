package com.zendevia.common.feed

import java.io.Serializable

/**
 * Defines a feed resource.
 */
sealed interface FeedResource : Serializable {
    /**
     * Defines a single piece of content to play in the feed.
     * @property contentId the element ID of the selected content.
     */
    data class SingleContent(
        val contentId: String
    ) : FeedResource {
        /**
         * check throws IllegalStateException, not IllegalArgumentException, on an empty ID. A
         * blank ID such as " " still passes, since only length zero is rejected. Java
         * deserialization skips this block, so deserialized instances are not rechecked.
         */
        init {
            check(contentId.isNotEmpty()) { "Provided element ID is empty" }
        }
    }

    /**
     * Defines a playlist of content to load in the feed.
     * @property channelId the channel ID of the provided playlist.
     * @property playlistId the ID of the playlist.
     */
    data class Playlist(
        val channelId: String,
        val playlistId: String
    ) : FeedResource {
        /**
         * Both IDs must be non-empty; the first failing check decides the message.
         */
        init {
            check(channelId.isNotEmpty()) { "Provided channel ID is empty" }
            check(playlistId.isNotEmpty()) { "Provided playlist ID is empty" }
        }
    }

    /**
     * Defines a channel of content to load in the feed.
     * @property channelId the channel ID of the provided channel.
     */
    data class Channel(
        val channelId: String
    ) : FeedResource {
        init {
            check(channelId.isNotEmpty()) { "Provided channel ID is empty" }
        }
    }

    /**
     * Defines a channel whose content is selected by a set of parameters.
     *
     * @property channelId the channel ID of the provided channel.
     * @property parameters a set of defined parameters.
     */
    data class DynamicContent(
        val channelId: String,
        val parameters: Map<String, List<String>>
    ) : FeedResource {
        /**
         * Only the channel ID is checked; an empty parameters map is accepted.
         */
        init {
            check(channelId.isNotEmpty()) { "Provided channel ID is empty" }
        }
    }

    /**
     * Defines a shared URL.
     *
     * @property url the shared URL.
     */
    data class ShareUrl(
        val url: String
    ) : FeedResource {
        init {
            check(url.isNotEmpty()) { "Provided url is empty" }
        }
    }

    /**
     * Defines a channel filtered by a hashtag filter expression.
     *
     * @param channelId The channel ID.
     * @param hashtagFilterExpression The expression that describes hashtags used to filter the channel.
     */
    data class ChannelHashtag(
        val channelId: String,
        val hashtagFilterExpression: String
    ) : FeedResource {
        /**
         * The filter expression may be empty; only the channel ID is required.
         */
        init {
            check(channelId.isNotEmpty()) { "Provided channel ID is empty" }
        }
    }

    /**
     * Defines the discovery channel.
     */
    object Discovery : FeedResource

    /**
     * Defines a channel where content is connected to SKU's products.
     * @property channelId the channel ID of the SKU channel
     * @property productIds product ids connected to channel's content
     */
    data class Sku(
        val channelId: String,
        val productIds: List<String>
    ) : FeedResource {
        /**
         * The list must hold at least one entry, but the entries themselves are not checked, so
         * listOf("") passes.
         */
        init {
            check(channelId.isNotEmpty()) { "Provided channel ID is empty" }
            check(productIds.isNotEmpty()) { "Provided list of product ids is empty" }
        }
    }

    /**
     * Defines a channel where content is connected to an advertisement from a VAST definition.
     * @param channelId The channel ID of the ADs channel
     * @param vastXml XML content in String format provided by a VAST Ad Server
     */
    data class VideoADs(
        val channelId: String,
        val vastXml: String
    ) : FeedResource {
        /**
         * Both values must be non-empty; the XML is not parsed or validated here.
         */
        init {
            check(channelId.isNotEmpty()) { "Provided adChannelId ID is empty" }
            check(vastXml.isNotEmpty()) { "Provided vastXml ID is empty" }
        }
    }

    companion object {
        const val serialVersionUID = 1L
    }
}
