/*
 * Builds a share URL for a video whose query carries video, channel and, when set, playlist and
 * hashtag parameters. buildShareLink tries three builders in turn: the base URL with the
 * parameters appended, an https URL on the web share URL's host, then an https URL on fw.tv. A
 * missing channel, or any exception while building, gives null.
 */
package com.zendevia.common.player

import android.net.Uri

data class ShareLinkQueryParameters(
    val videoID: String,
    val channel: String? = null,
    val playlistID: String? = null,
    val hashtag: String? = null,
    val baseURL: String? = null,
    val webShareURL: String? = null
) {
    private fun buildDefaultUri(): String {
        return Uri.Builder().apply {
            scheme("https")
            authority("fw.tv")
            // encodedQuery takes the string as already encoded, so the values are escaped in
            // buildQueryParams and not by the builder.
            encodedQuery(buildQueryParams())
        }.build().toString()
    }

    private fun buildQueryParams(): String {
        // Null playlist and hashtag pairs are dropped. Values are escaped with Uri.encode but keys
        // are inserted as they are; for example, hashtag "a b" becomes fw_hashtag=a%20b.
        return listOfNotNull(
            QueryName.Video.value to videoID,
            QueryName.Channel.value to channel,
            playlistID?.let { QueryName.Playlist.value to it },
            hashtag?.let { QueryName.Hashtag.value to it }
        ).joinToString(separator = "&") { "${it.first}=${Uri.encode(it.second)}" }
    }

    private fun buildUriFromBaseURL(baseUrl: String): String {
        // Keeps the base URL's scheme, host, path and any existing query, and appends the
        // parameters after it.
        return Uri.parse(baseUrl).buildUpon().apply {
            appendQueryParameter(QueryName.Video.value, videoID)
            appendQueryParameter(QueryName.Channel.value, channel)
            playlistID?.let {
                appendQueryParameter(QueryName.Playlist.value, it)
            }
            hashtag?.let {
                appendQueryParameter(QueryName.Hashtag.value, it)
            }
        }.build().toString()
    }

    private fun buildUriFromWebShareURL(): String? {
        return webShareURL?.let {
            // Only the host is kept. If it cannot be parsed, the method returns null and
            // buildShareLink falls through to the default host.
            val host = Uri.parse(webShareURL).host ?: return null
            Uri.Builder().apply {
                scheme("https")
                authority(host)
                encodedQuery(buildQueryParams())
            }.build().toString()
        }
    }

    // Prefers the base URL, then the web share host, then the default host.
    fun buildShareLink(): String? {
        channel ?: return null
        return try {
            baseURL?.let { buildUriFromBaseURL(it) }
                ?: buildUriFromWebShareURL()
                ?: buildDefaultUri()
        } catch (exception: Exception) {
            null
        }
    }

    enum class QueryName(val value: String) {
        Video("fw_video"), Channel("fw_channel"), Playlist("fw_playlist"), Hashtag("fw_hashtag")
    }
}
