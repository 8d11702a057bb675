package com.zendevia.channelconn.streamer

import com.zendevia.common.livestream.LivestreamStreamer
import kotlinx.coroutines.flow.Flow

/**
 * The hosts streaming in a multihost livestream now.
 */
interface LivestreamStreamerDataSource {
    val activeStreamersFlow: Flow<List<LivestreamStreamer>>
}
