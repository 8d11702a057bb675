package com.zendevia.network.websocket

import com.zendevia.network.websocket.internal.client.model.Subscription
import com.zendevia.network.websocket.internal.connector.WebSocketConnectionResponse
import com.zendevia.network.websocket.internal.connector.WebSocketConnector
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import org.phoenixframework.Channel

/**
 * One channel ([topic]) on a shared socket. Every message the channel receives, replies included,
 * is passed on through [messageFlow].
 */
class WebSocketClient internal constructor(
    private val connector: WebSocketConnector,
    val topic: String,
) {
    private var subscription: Subscription? = null

    private val _messageFlow = MutableSharedFlow<WebSocketMessage>(
        extraBufferCapacity = MESSAGE_BUFFER,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    internal val messageFlow: Flow<WebSocketMessage> = _messageFlow

    /** The joined channel, or null before [subscribe] succeeds and after [unsubscribe]. */
    val channel: Channel?
        get() = subscription?.channel

    /**
     * Connects the socket when needed and joins the channel with [payload]. A second call while
     * subscribed does nothing.
     */
    suspend fun subscribe(payload: Map<String, Any?>): WebSocketError? {
        if (subscription != null) return null
        return when (val response = connector.connect()) {
            is WebSocketConnectionResponse.Failed -> response.error
            is WebSocketConnectionResponse.Connected -> {
                val channel = response.socket.channel(topic, payload)
                channel.onMessage { message ->
                    _messageFlow.tryEmit(WebSocketMessage(message.event, message.payload, message.status))
                    message
                }
                channel.join(JOIN_TIMEOUT_MS)
                subscription = Subscription(channel)
                null
            }
        }
    }

    /**
     * Sets the payload the channel sends when it joins again. Without a subscription there is no
     * channel to hold it.
     */
    fun updatePayload(payload: Map<String, Any?>): WebSocketUpdatePayloadResult {
        val current = subscription ?: return WebSocketUpdatePayloadResult.Failure.NoConnection
        current.payload = payload
        return WebSocketUpdatePayloadResult.Success
    }

    fun unsubscribe() {
        subscription?.channel?.leave(JOIN_TIMEOUT_MS)
        subscription = null
    }

    private companion object {
        const val MESSAGE_BUFFER = 64
        const val JOIN_TIMEOUT_MS = 10_000L
    }
}
