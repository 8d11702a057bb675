package com.zendevia.channelconn.internal.status

import com.zendevia.channelconn.internal.ChannelConnection
import com.zendevia.channelconn.internal.ChannelMessage
import com.zendevia.channelconn.internal.MessageObservable
import com.zendevia.channelconn.status.LivestreamStatusDataSource
import com.zendevia.channelconn.status.LivestreamStatusEvent
import kotlinx.coroutines.flow.Flow

/**
 * Reads the livestream's status from the join reply and from each "update_status" message.
 * The observable must be a ChannelConnection, or the cast throws while the source is built.
 */
internal class StatusConverter(
    messageObservable: MessageObservable,
) : LivestreamStatusDataSource {

    override val statusEventFlow: Flow<LivestreamStatusEvent> =
        StatusFlow((messageObservable as ChannelConnection).context, this)

    /**
     * The status named by the message's "status" value ("active", "paused"...), or null when the
     * message carries none, is an error reply or names an unknown status.
     */
    fun toStatusEvent(message: ChannelMessage): LivestreamStatusEvent? {
        if (message.type !in STATUS_TYPES || message.status == "error") return null
        return when ((message.payload["status"] as? String)?.lowercase()) {
            "active" -> LivestreamStatusEvent.Active
            "paused" -> LivestreamStatusEvent.Paused
            "idle" -> LivestreamStatusEvent.Idle
            "completed" -> LivestreamStatusEvent.Completed
            "replay" -> LivestreamStatusEvent.Replay
            else -> null
        }
    }

    companion object {
        val STATUS_TYPES = listOf(
            "update_status",
            "phx_reply",
        )
    }
}
