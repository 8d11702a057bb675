/*
 * Passes the repository's giveaway event flow through unchanged, so callers collect events without
 * depending on GiveawayEventsRepository directly.
 */
package com.zendevia.player.common.widget.giveaway.domain.usecase

import com.zendevia.player.common.widget.giveaway.domain.GiveawayEventsRepository
import com.zendevia.player.common.widget.giveaway.domain.model.GiveawayEvent
import kotlinx.coroutines.flow.Flow

internal class ObserveGiveawayUseCase(
    private val giveawayEventsRepository: GiveawayEventsRepository
) {
    suspend operator fun invoke(): Flow<GiveawayEvent> {
        return giveawayEventsRepository.observeEvents()
    }
}
