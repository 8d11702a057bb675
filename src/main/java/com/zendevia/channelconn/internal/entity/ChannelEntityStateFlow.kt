package com.zendevia.channelconn.internal.entity

import com.zendevia.channelconn.LivestreamEntity
import kotlinx.coroutines.flow.Flow

/**
 * The entities of a connection highlighted now, after each update.
 */
internal class ChannelEntityStateFlow(states: Flow<List<LivestreamEntity>>) : Flow<List<LivestreamEntity>> by states
