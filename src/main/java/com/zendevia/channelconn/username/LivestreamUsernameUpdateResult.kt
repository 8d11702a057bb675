/*
 * Outcome of a username update: success with the resulting username, or a failure, whose unknown
 * kind carries an optional Throwable.
 */
package com.zendevia.channelconn.username

sealed interface LivestreamUsernameUpdateResult {
    data class Success(val username: String) : LivestreamUsernameUpdateResult

    sealed interface Failure : LivestreamUsernameUpdateResult {
        object NoConnection : Failure

        object TimeOut : Failure

        data class UnknownError(val error: Throwable?) : Failure
    }
}
