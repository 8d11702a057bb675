package com.zendevia.player.pager.livestreamplayer.internal.live.widget.paused.data

import com.zendevia.channelconn.status.LivestreamStatusDataSource
import com.zendevia.channelconn.status.LivestreamStatusEvent
import com.zendevia.player.pager.livestreamplayer.internal.live.widget.paused.domain.PausedRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow

/**
 * Reads the paused state from the livestream's status events: paused on a Paused event, running
 * on any other.
 */
internal class PausedRepositoryImpl(
    private val statusDataSource: LivestreamStatusDataSource,
) : PausedRepository {

    override fun isPausedStatusEventFlow(): Flow<Boolean> = flow {
        statusDataSource.statusEventFlow.collect(PausedStatusCollector<LivestreamStatusEvent>(this))
    }.distinctUntilChanged()
}
