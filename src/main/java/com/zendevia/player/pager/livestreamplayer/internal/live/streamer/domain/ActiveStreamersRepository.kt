package com.zendevia.player.pager.livestreamplayer.internal.live.streamer.domain

import com.zendevia.common.livestream.LivestreamStreamer
import kotlinx.coroutines.flow.Flow

/**
 * The hosts streaming in the livestream now.
 */
internal interface ActiveStreamersRepository {
    val activeStreamersFlow: Flow<List<LivestreamStreamer>>
}
