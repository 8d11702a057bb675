/*
 * Passes the answer to the repository and maps each SendQuestionAnswerResult case onto the nested
 * Result of the same meaning. Only the failed case has a side effect, an error log entry.
 */
package com.zendevia.player.common.widget.question.domain.usecase

import com.zendevia.player.common.PlayerLogger
import com.zendevia.player.common.widget.question.domain.QuestionEventsRepository
import com.zendevia.player.common.widget.question.domain.SendQuestionAnswerResult

/**
 * Sends the viewer's answer to a question of the element [feedElementId]; a failure is logged.
 */
class SendQuestionAnswerUseCase(
    private val feedElementId: String,
    private val questionEventsRepository: QuestionEventsRepository,
    private val logger: PlayerLogger,
) {
    suspend operator fun invoke(questionId: String, answer: String?, email: String?): Result =
        when (val result = questionEventsRepository.sendQuestionAnswer(questionId, answer, email)) {
            SendQuestionAnswerResult.Success -> Result.Success
            SendQuestionAnswerResult.AlreadyAnswered -> Result.AlreadyAnswered
            is SendQuestionAnswerResult.Failed -> {
                // The log names both the question and the feed element, and the same reason goes
                // back in Result.Failed.
                logger.e("Answer to question $questionId of $feedElementId failed: ${result.reason}")
                Result.Failed(result.reason)
            }
        }

    sealed interface Result {
        object Success : Result

        object AlreadyAnswered : Result

        data class Failed(val reason: String) : Result
    }
}
