/*
 * Pushes one message on the channel and returns its outcome.
 */
package com.zendevia.channelconn.internal

internal interface MessageSender {
    suspend fun send(message: ChannelMessage): SendResult
}
