/*
 * Filters raw channel messages down to username events. Only a phx_reply whose status is not error
 * and whose payload holds a String under username produces a LivestreamUsername, which is passed
 * to the downstream collector.
 */
package com.zendevia.channelconn.internal.username

import com.zendevia.channelconn.internal.ChannelMessage
import com.zendevia.channelconn.username.LivestreamUsername
import kotlinx.coroutines.flow.FlowCollector

internal class UsernameFilterCollector(
    private val downstream: FlowCollector<LivestreamUsername>,
    private val dataSource: UsernameDataSourceImpl
) : FlowCollector<ChannelMessage> {

    override suspend fun emit(value: ChannelMessage) {
        var livestreamUsername: LivestreamUsername? = null

        if (UsernameDataSourceImpl.replyEvents.contains(value.type)) {
            when (value.type) {
                "phx_reply" -> {
                    // A reply with status error is dropped even if it carries a username.
                    if (value.status != "error") {
                        (value.payload["username"] as? String)?.let {
                            livestreamUsername = LivestreamUsername(it)
                        }
                    }
                }
            }
        }
        livestreamUsername?.let {
            downstream.emit(it)
        }
    }
}
