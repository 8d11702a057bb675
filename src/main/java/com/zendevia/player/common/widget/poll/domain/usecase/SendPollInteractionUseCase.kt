/*
 * Sends one poll vote through the repository and converts its three outcomes into this use case's
 * own Result, so callers never see the repository type. Each call is logged at debug with the feed
 * element id, poll id and option. Only the failure branch logs again, at error, and it passes its
 * possibly null cause on unchanged.
 */
package com.zendevia.player.common.widget.poll.domain.usecase

import com.zendevia.player.common.PlayerLogger
import com.zendevia.player.common.widget.poll.domain.PollEventsRepository
import com.zendevia.player.common.widget.poll.domain.SendPollInteractionResult

internal class SendPollInteractionUseCase(
    private val feedElementId: String,
    private val pollEventsRepository: PollEventsRepository,
    private val logger: PlayerLogger
) {
    suspend operator fun invoke(id: String, selectedOption: String): Result {
        logger.d("$feedElementId - Sending poll interaction - id: $id - selected option: $selectedOption")
        return when (
            val result = pollEventsRepository.pollInteract(id, selectedOption)
        ) {
            is SendPollInteractionResult.Success -> {
                Result.Success
            }
            is SendPollInteractionResult.AlreadyAnswered -> {
                Result.AlreadyAnswered
            }
            is SendPollInteractionResult.Failed -> {
                val errorMessage = "$feedElementId - Error sending poll interaction - ${result.cause}"
                logger.e(errorMessage)
                Result.Failed(result.cause)
            }
        }
    }

    /**
     * Mirrors the repository outcomes one to one, keeping AlreadyAnswered apart from Failed so it
     * is not logged as an error.
     */
    sealed interface Result {
        object Success : Result
        object AlreadyAnswered : Result
        data class Failed(val cause: String?) : Result
    }
}
