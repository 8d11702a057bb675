/*
 * Domain outcome of sending an answer: sent, already answered, or failed with a reason.
 */
package com.zendevia.player.common.widget.question.domain

sealed interface SendQuestionAnswerResult {
    object Success : SendQuestionAnswerResult

    object AlreadyAnswered : SendQuestionAnswerResult

    data class Failed(val reason: String) : SendQuestionAnswerResult
}
