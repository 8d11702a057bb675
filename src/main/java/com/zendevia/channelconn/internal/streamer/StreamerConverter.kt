package com.zendevia.channelconn.internal.streamer

import com.zendevia.channelconn.internal.ChannelConnection
import com.zendevia.channelconn.internal.ChannelMessage
import com.zendevia.channelconn.internal.MessageObservable
import com.zendevia.channelconn.streamer.LivestreamStreamerDataSource
import com.zendevia.common.livestream.LivestreamStreamer
import kotlinx.coroutines.flow.Flow

/**
 * Reads the active streamers from the join reply and from each "update_streamers" message: a
 * "streamers" list of maps with a numeric "uid" and a "username". The observable must be a
 * ChannelConnection, or the cast throws while the source is built.
 */
internal class StreamerConverter(
    messageObservable: MessageObservable,
) : LivestreamStreamerDataSource {

    override val activeStreamersFlow: Flow<List<LivestreamStreamer>> =
        StreamerFlow((messageObservable as ChannelConnection).context, this)

    /**
     * Null for other messages, error replies and messages without a streamer list; entries
     * without a uid or username are skipped.
     */
    fun toStreamers(message: ChannelMessage): List<LivestreamStreamer>? {
        if (message.type !in STREAMER_TYPES || message.status == "error") return null
        val streamers = message.payload["streamers"] as? List<*> ?: return null
        return streamers.mapNotNull { entry ->
            val streamer = entry as? Map<*, *> ?: return@mapNotNull null
            val uid = (streamer["uid"] as? Number)?.toInt() ?: return@mapNotNull null
            val username = streamer["username"] as? String ?: return@mapNotNull null
            LivestreamStreamer(uid = uid, username = username)
        }
    }

    companion object {
        val STREAMER_TYPES = listOf(
            "update_streamers",
            "phx_reply",
        )
    }
}
