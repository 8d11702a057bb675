/*
 * Use case that returns the repository's poll event stream unchanged; invoking it only delegates
 * to observeEvents, so it must be called from a coroutine.
 */
package com.zendevia.player.common.widget.poll.domain.usecase

import com.zendevia.player.common.widget.poll.domain.PollEventsRepository
import com.zendevia.player.common.widget.poll.domain.model.PollEvent
import kotlinx.coroutines.flow.Flow

internal class ObservePollUseCase(
    private val pollEventsRepository: PollEventsRepository
) {
    suspend operator fun invoke(): Flow<PollEvent> = pollEventsRepository.observeEvents()
}
