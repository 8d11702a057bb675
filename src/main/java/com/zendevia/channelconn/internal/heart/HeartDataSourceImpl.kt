/*
 * Implements the heart feature as two paths. The incoming path is a flow of heart events, built
 * from the channel connection's context and this data source. The outgoing path sends an empty
 * "heart" message and maps the sender's result onto the public send result. isHeartEventMessage is
 * the type filter the batch collector checks before decoding, so HEART_TYPES decides which
 * messages can reach the flow.
 */
package com.zendevia.channelconn.internal.heart

import com.zendevia.channelconn.heart.LivestreamHeartDataSource
import com.zendevia.channelconn.heart.LivestreamHeartEvent
import com.zendevia.channelconn.heart.LivestreamHeartSendResult
import com.zendevia.channelconn.internal.ChannelConnection
import com.zendevia.channelconn.internal.ChannelMessage
import com.zendevia.channelconn.internal.MessageObservable
import com.zendevia.channelconn.internal.MessageSender
import com.zendevia.channelconn.internal.NoConnectionResult
import com.zendevia.channelconn.internal.SuccessResult
import com.zendevia.channelconn.internal.TimeOutResult
import com.zendevia.channelconn.internal.UnknownErrorResult
import kotlinx.coroutines.flow.Flow

internal class HeartDataSourceImpl(
    messageObservable: MessageObservable,
    private val messageSender: MessageSender
) : LivestreamHeartDataSource {
    /**
     * Construction throws a ClassCastException if the observable passed in is not a
     * ChannelConnection.
     */
    override val heartEventFlow: Flow<LivestreamHeartEvent> =
        HeartEventFlow((messageObservable as ChannelConnection).context, this)


    override suspend fun sendHeart(): LivestreamHeartSendResult {
        val result = messageSender.send(
            ChannelMessage(
                type = "heart",
                payload = emptyMap(),
                status = null
            )
        )
        // Each sender result maps to one outcome, and UnknownErrorResult passes its error on to
        // the caller.
        return when (result) {
            is SuccessResult -> LivestreamHeartSendResult.Success
            is NoConnectionResult -> LivestreamHeartSendResult.Failure.NoConnection
            is TimeOutResult -> LivestreamHeartSendResult.Failure.TimeOut
            is UnknownErrorResult -> LivestreamHeartSendResult.Failure.UnknownError(result.error)
        }
    }

    fun isHeartEventMessage(message: ChannelMessage): Boolean {
        return message.type in HEART_TYPES
    }

    companion object {
        /**
         * Adding a type here only lets it past the filter. The collector still needs its own
         * branch to emit anything for it.
         */
        val HEART_TYPES = listOf(
            "heart_batch",
        )
    }

}
