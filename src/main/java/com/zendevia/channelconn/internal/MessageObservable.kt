/*
 * The channel's incoming messages, which each data source filters by type.
 */
package com.zendevia.channelconn.internal

import kotlinx.coroutines.flow.Flow

internal interface MessageObservable {
    val messageFlow: Flow<ChannelMessage>
}
