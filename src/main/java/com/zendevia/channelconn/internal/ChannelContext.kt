package com.zendevia.channelconn.internal

import kotlinx.coroutines.flow.Flow

/**
 * The messages of one channel connection, which every data source of the connection filters.
 */
internal class ChannelContext(messages: Flow<ChannelMessage>) : Flow<ChannelMessage> by messages
