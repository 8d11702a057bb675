package com.zendevia.channelconn.poll

import kotlinx.coroutines.flow.Flow

/**
 * The polls of a livestream: those active when joining, each new one, and which one the host
 * highlights.
 */
interface LivestreamPollDataSource {
    val initialPollsFlow: Flow<List<LivestreamPoll>>

    val newPollFlow: Flow<LivestreamPoll>

    val pollHighlightEventFlow: Flow<LivestreamPollHighlightEvent>

    suspend fun pollInteract(id: String, selectedOption: String): LivestreamPollInteractResult
}
