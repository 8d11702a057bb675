package com.zendevia.channelconn.internal

import com.zendevia.channelconn.LivestreamWebSocketController
import com.zendevia.channelconn.internal.username.UsernameDataSourceImpl
import com.zendevia.channelconn.internal.username.UsernameStorage
import com.zendevia.network.websocket.WebSocketClient
import java.util.UUID
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The connection of one livestream channel: it receives the channel's messages for the data
 * sources and pushes their messages. The presence payload carries this connection's [uuid] and
 * the stored chat username.
 */
internal class ChannelConnection(
    val embedInstanceId: String,
    val webSocketClient: WebSocketClient,
    val usernameStorage: UsernameStorage,
) : MessageObservable, MessageSender, LivestreamWebSocketController {

    val uuid: String = UUID.randomUUID().toString()

    override val messageFlow: Flow<ChannelMessage> =
        webSocketClient.messageFlow.map { ChannelMessage(it.eventType, it.payload, it.status) }

    val context = ChannelContext(messageFlow)

    override suspend fun connect() {
        webSocketClient.subscribe(presencePayload())
    }

    override fun disconnect() {
        webSocketClient.unsubscribe()
    }

    override suspend fun send(message: ChannelMessage): SendResult {
        val channel = webSocketClient.channel
        if (channel == null || !channel.canPush) return NoConnectionResult
        // The push takes a map of non-null values in its signature only; null values are sent as
        // they are.
        @Suppress("UNCHECKED_CAST")
        val payload = message.payload as Map<String, Any>
        return suspendCancellableCoroutine { continuation ->
            channel.push(message.type, payload, PUSH_TIMEOUT_MS)
                .receive("ok") { reply ->
                    if (continuation.isActive) {
                        continuation.resume(SuccessResult(ChannelMessage(reply.event, reply.payload, reply.status)))
                    }
                }
                .receive("error") { reply ->
                    if (continuation.isActive) {
                        continuation.resume(UnknownErrorResult(IllegalStateException(reply.payload.toString())))
                    }
                }
                .receive("timeout") {
                    if (continuation.isActive) continuation.resume(TimeOutResult)
                }
        }
    }

    private fun presencePayload(): Map<String, Any?> {
        // A blank stored name counts as none.
        val username = usernameStorage.storage.getString(UsernameDataSourceImpl.USERNAME_STORAGE_KEY)
        return mapOf("uuid" to uuid, "username" to username.ifBlank { null })
    }

    private companion object {
        const val PUSH_TIMEOUT_MS = 10_000L
    }
}
