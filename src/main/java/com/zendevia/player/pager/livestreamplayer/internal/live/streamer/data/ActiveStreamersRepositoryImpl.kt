/*
 * Exposes the scope's active hosts by passing the streamer data source's flow through, with
 * repeats removed.
 */
package com.zendevia.player.pager.livestreamplayer.internal.live.streamer.data

import com.zendevia.channelconn.streamer.LivestreamStreamerDataSource
import com.zendevia.common.livestream.LivestreamStreamer
import com.zendevia.player.pager.livestreamplayer.internal.live.streamer.domain.ActiveStreamersRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * The active hosts as the livestream's channel reports them.
 */
internal class ActiveStreamersRepositoryImpl(
    streamerDataSource: LivestreamStreamerDataSource,
) : ActiveStreamersRepository {
    /**
     * A new list equal to the previous one is dropped, so collectors only see changes in the host
     * list.
     */
    override val activeStreamersFlow: Flow<List<LivestreamStreamer>> =
        streamerDataSource.activeStreamersFlow.distinctUntilChanged()
}
