/*
 * The outcome of sending a chat message, mapped by ChatDataSourceImpl from each channel
 * SendResult.
 */
package com.zendevia.channelconn.chat

sealed interface LivestreamChatSendResult {
    object Success : LivestreamChatSendResult

    sealed interface Failure : LivestreamChatSendResult {
        object NoConnection : Failure

        object TimeOut : Failure

        data class UnknownError(val error: Throwable?) : Failure
    }
}
