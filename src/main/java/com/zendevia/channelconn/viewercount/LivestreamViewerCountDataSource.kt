/*
 * Streams whether viewer counting is enabled and each viewer count event.
 */
package com.zendevia.channelconn.viewercount

import kotlinx.coroutines.flow.Flow

interface LivestreamViewerCountDataSource {
    val viewerCountEnabledFlow: Flow<Boolean>

    val viewerCountEventFlow: Flow<LivestreamViewerCountEvent>
}
