package com.zendevia.player.common.widget.giveaway.domain.usecase

import com.zendevia.player.common.PlayerLogger
import com.zendevia.player.common.widget.giveaway.domain.GiveawayEventsRepository
import com.zendevia.player.common.widget.giveaway.domain.SendGiveawayAnswerResult

internal class SendGiveawayAnswerUseCase(
    private val feedElementId: String,
    private val giveawayEventsRepository: GiveawayEventsRepository,
    private val logger: PlayerLogger
) {
    /**
     * Maps the repository result onto this class's own Result. Only the id is logged; email and
     * name are not. Null arguments are passed on unchecked.
     */
    suspend operator fun invoke(id: String?, email: String?, name: String?): Result {
        logger.d("$feedElementId - Sending giveaway answer - id: $id")
        return when (val result = giveawayEventsRepository.sendGiveawayAnswer(id, email, name)) {
            is SendGiveawayAnswerResult.Success -> Result.Success
            is SendGiveawayAnswerResult.AlreadyAnswered -> Result.AlreadyAnswered
            is SendGiveawayAnswerResult.Failed -> {
                // Only the Failed case is logged as an error.
                logger.e("$feedElementId - Error sending giveaway answer - ${result.cause}")
                Result.Failed(result.cause)
            }
        }
    }
    
    /**
     * Failed keeps the repository's cause as a nullable message.
     */
    sealed interface Result {
        object Success : Result
        object AlreadyAnswered : Result
        data class Failed(val errorMessage: String?) : Result
    }
}
