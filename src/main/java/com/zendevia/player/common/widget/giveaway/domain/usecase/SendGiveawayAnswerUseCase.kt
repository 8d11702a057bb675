/*
 * Sends a giveaway answer for one feed element through GiveawayEventsRepository and narrows the
 * outcome to Success, AlreadyAnswered or Failed. The feedElementId starts every log line, so
 * entries from different elements can be told apart.
 */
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
     * nickname are not.
     */
    suspend operator fun invoke(giveawayId: String, email: String, nickName: String): Result {
        logger.d("$feedElementId - Sending giveaway answer - id: $giveawayId")
        // The when has no else branch, so adding a repository result kind means adding a branch
        // here.
        return when (val result = giveawayEventsRepository.sendGiveawayAnswer(giveawayId, email, nickName)) {
            is SendGiveawayAnswerResult.Success -> Result.Success
            is SendGiveawayAnswerResult.AlreadyAnswered -> Result.AlreadyAnswered
            is SendGiveawayAnswerResult.Failed -> {
                // Only failures are logged at error level; AlreadyAnswered returns without
                // logging.
                logger.e("$feedElementId - Error sending giveaway answer - ${result.cause}")
                Result.Failed(result.cause)
            }
        }
    }
    
    sealed interface Result {
        object Success : Result
        object AlreadyAnswered : Result
        /**
         * Holds the repository's cause as given, which may be null.
         */
        data class Failed(val errorMessage: String?) : Result
    }
}
