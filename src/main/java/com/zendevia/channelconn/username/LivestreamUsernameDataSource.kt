/*
 * Streams username events; updateUsername suspends and reports success or failure as a result
 * value.
 */
package com.zendevia.channelconn.username

import kotlinx.coroutines.flow.Flow

interface LivestreamUsernameDataSource {
    val usernameEventFlow: Flow<LivestreamUsername>

    suspend fun updateUsername(username: String?): LivestreamUsernameUpdateResult
}
