package com.zendevia.channelconn.internal.announcement

import com.zendevia.channelconn.announcement.LivestreamAnnouncementDataSource
import com.zendevia.channelconn.internal.ChannelConnection
import com.zendevia.channelconn.internal.MessageObservable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/**
 * Reads the announcement ("announcement" text) from the join reply and from each
 * "update_announcement" message; error replies and messages without the text give nothing. The
 * observable must be a ChannelConnection, or the cast throws while the source is built.
 */
internal class AnnouncementDataSourceImpl(
    messageObservable: MessageObservable,
) : LivestreamAnnouncementDataSource {

    override val announcementFlow: Flow<String> = (messageObservable as ChannelConnection).context
        .map { message ->
            if (message.type !in ANNOUNCEMENT_TYPES || message.status == "error") return@map null
            message.payload["announcement"] as? String
        }
        .filterNotNull()

    companion object {
        val ANNOUNCEMENT_TYPES = listOf(
            "update_announcement",
            "phx_reply",
        )
    }
}
