/*
 * The outcome of sending a heart: success, no connection, a timeout or an unknown error.
 */
package com.zendevia.channelconn.heart

sealed interface LivestreamHeartSendResult {
    object Success : LivestreamHeartSendResult

    sealed interface Failure : LivestreamHeartSendResult {
        object NoConnection : Failure

        object TimeOut : Failure

        data class UnknownError(val error: Throwable?) : Failure
    }
}
