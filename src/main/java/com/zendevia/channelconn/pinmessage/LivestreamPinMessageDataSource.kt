/*
 * Exposes the chat's pin, unpin and reset events as one flow.
 */
package com.zendevia.channelconn.pinmessage

import kotlinx.coroutines.flow.Flow

interface LivestreamPinMessageDataSource {
    val pinMessageEventFlow: Flow<LivestreamPinMessageEvent>
}
