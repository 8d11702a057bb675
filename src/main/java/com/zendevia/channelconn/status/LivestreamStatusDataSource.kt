/*
 * Exposes the livestream's status changes as a flow of status events.
 */
package com.zendevia.channelconn.status

import kotlinx.coroutines.flow.Flow

interface LivestreamStatusDataSource {
    val statusEventFlow: Flow<LivestreamStatusEvent>
}
