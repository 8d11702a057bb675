package com.zendevia.channelconn.internal.entity

import com.zendevia.channelconn.LivestreamEntity

/**
 * A change of the entities the host highlights in the livestream.
 */
internal sealed interface EntityUpdate

internal data class EntityHighlighted(val entity: LivestreamEntity) : EntityUpdate

internal data class EntityUnhighlighted(val entity: LivestreamEntity) : EntityUpdate

/** The server's current list of highlighted entities. */
internal data class EntityListUpdate(val entities: List<LivestreamEntity>) : EntityUpdate

internal object EntityCleared : EntityUpdate

internal object EntityReset : EntityUpdate

internal object EntityRefreshed : EntityUpdate

internal object EntityIdle : EntityUpdate
