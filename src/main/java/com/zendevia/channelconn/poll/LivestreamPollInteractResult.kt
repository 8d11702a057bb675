/*
 * Gives one success, or a failure for a time-out, no connection, or an unknown error.
 */
package com.zendevia.channelconn.poll

/**
 * Result of voting in a livestream poll.
 */
sealed interface LivestreamPollInteractResult {
    object Success : LivestreamPollInteractResult

    sealed interface Failure : LivestreamPollInteractResult {
        object TimeOut : Failure

        object NoConnection : Failure

        /**
         * Holds the error's message, or "Unknown error" when the error has none.
         */
        data class UnknownError(val cause: String) : Failure
    }
}
