/*
 * Outcome of answering a question: success, or one of three failure kinds, where only the unknown
 * one carries a text cause.
 */
package com.zendevia.channelconn.question

/**
 * Result of answering a livestream question.
 */
sealed interface LivestreamQuestionInteractResult {
    object Success : LivestreamQuestionInteractResult

    sealed interface Failure : LivestreamQuestionInteractResult {
        object TimeOut : Failure

        object NoConnection : Failure

        data class UnknownError(val cause: String) : Failure
    }
}
