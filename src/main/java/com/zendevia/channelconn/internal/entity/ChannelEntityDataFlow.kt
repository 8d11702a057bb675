package com.zendevia.channelconn.internal.entity

import kotlinx.coroutines.flow.Flow

/**
 * The highlight updates of a connection's entities.
 */
internal class ChannelEntityDataFlow(updates: Flow<EntityUpdate>) : Flow<EntityUpdate> by updates
