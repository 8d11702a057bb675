package com.zendevia.channelconn.internal

/**
 * The outcome of a message pushed on the channel. [SuccessResult] holds the server's reply.
 */
internal sealed interface SendResult

internal data class SuccessResult(val message: ChannelMessage) : SendResult

internal object NoConnectionResult : SendResult

internal object TimeOutResult : SendResult

internal data class UnknownErrorResult(val error: Throwable?) : SendResult
