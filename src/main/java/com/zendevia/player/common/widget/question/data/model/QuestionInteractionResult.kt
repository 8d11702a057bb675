package com.zendevia.player.common.widget.question.data.model

import com.zendevia.common.Interaction

/**
 * Outcome of sending an answer to a question.
 */
internal sealed interface QuestionInteractionResult {

    data class Success(val question: Interaction.Question) : QuestionInteractionResult

    /**
     * The throwable is nullable, so a failure can be reported without a cause.
     */
    data class Failed(val throwable: Throwable?) : QuestionInteractionResult

    object AlreadyAnswered : QuestionInteractionResult
}
