/*
 * Repository contract for sending a poll vote for a chosen option and for observing a stream of
 * poll events.
 */
package com.zendevia.player.common.widget.poll.domain

import com.zendevia.player.common.widget.poll.domain.model.PollEvent
import kotlinx.coroutines.flow.Flow

internal interface PollEventsRepository {

    suspend fun pollInteract(id: String, selectedOption: String): SendPollInteractionResult

    suspend fun observeEvents(): Flow<PollEvent>
}
