/*
 * Follows livestream updates over web sockets. channel opens one client per livestream id, and for
 * each client a coroutine subscribes and turns its raw messages into status or payload updates on
 * one shared flow. The clients map is guarded by this object's lock and records which ids are
 * followed. A failed subscription removes its entry, so a later call can try again. Updates go out
 * through a buffered flow that drops the oldest on overflow, so emitting never suspends the socket
 * coroutines.
 */
package com.zendevia.feed.websocket

import com.zendevia.common.NetworkMonitor
import com.zendevia.common.di.DEVICE_ID_QUALIFIER
import com.zendevia.common.di.EMBED_INSTANCE_ID_QUALIFIER
import com.zendevia.common.di.WEB_SOCKET_BASE_URL_QUALIFIER
import com.zendevia.common.livestream.LivestreamReplay
import com.zendevia.common.livestream.LivestreamStatus
import com.zendevia.common.livestream.MultihostLivestreamProviderPayload
import com.zendevia.di.GlobalDiScope
import com.zendevia.di.scope.ScopeRegistry
import com.zendevia.di.scope.provideOrNull
import com.zendevia.feed.FeedLogger
import com.zendevia.network.websocket.WebSocketClient
import com.zendevia.network.websocket.WebSocketClientFactory
import com.zendevia.network.websocket.WebSocketConfig
import com.zendevia.network.websocket.WebSocketMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Listens to the light channel of each livestream of the feed and turns its status and payload
 * messages into [webSocketMessages]. The socket's url and guest id come from the scope
 * [parentScopeId] (or the global scope).
 */
class FeedWebSocketService(
    private val parentScopeId: String,
    private val networkMonitor: NetworkMonitor,
    private val logger: FeedLogger,
) {
    /**
     * SupervisorJob keeps a failure in one livestream's coroutine from cancelling those of the
     * other livestreams.
     */
    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Keyed by livestream id. An entry is added before its subscription completes, so a second
     * call for the same id while it connects is ignored.
     */
    private val clients = mutableMapOf<String, WebSocketClient>()

    /**
     * With no replay, an update emitted while nobody collects is lost. For slow collectors, 64
     * slots absorb bursts before the oldest update is dropped.
     */
    private val _webSocketMessages = MutableSharedFlow<FeedWebSocketMessage>(
        extraBufferCapacity = MESSAGE_BUFFER,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val webSocketMessages: Flow<FeedWebSocketMessage> = _webSocketMessages

    /**
     * Subscribes to the livestream [livestreamId] once; later calls for the same id do nothing.
     */
    @Synchronized
    fun channel(livestreamId: String) {
        if (clients.containsKey(livestreamId)) return
        if (!networkMonitor.isNetworkAvailable()) {
            logger.w("No network, livestream $livestreamId is not followed")
            return
        }
        // Settings come from the scope registered for parentScopeId, or from the global scope when
        // none is found.
        val scope = ScopeRegistry.find(parentScopeId) ?: GlobalDiScope
        val baseUrl = scope.provideOrNull<String>(WEB_SOCKET_BASE_URL_QUALIFIER)
        if (baseUrl.isNullOrEmpty()) {
            logger.w("No web socket url, livestream $livestreamId is not followed")
            return
        }
        val guestId = scope.provideOrNull<String>(DEVICE_ID_QUALIFIER).orEmpty()
        val instanceId = scope.provideOrNull<String>(EMBED_INSTANCE_ID_QUALIFIER) ?: parentScopeId
        // For instance id e1, base url B and guest g the client gets instance e1_feed and url
        // B?guest_id=g; without an instance id, parentScopeId takes its place.
        val config = WebSocketConfig(instanceId = "${instanceId}_feed", url = "$baseUrl?guest_id=$guestId", isLocal = false)
        // The topic joins the prefix and the id, e.g. live_stream_light:42 for livestream 42.
        val client = WebSocketClientFactory.create(config, "$LIVE_STREAM_LIGHT:$livestreamId")
        // Stored under the lock before the launch, so the containsKey check above sees the id
        // while the subscription is still running.
        clients[livestreamId] = client
        serviceScope.launch {
            // subscribe reports failure by returning an error rather than throwing.
            val error = client.subscribe(emptyMap())
            if (error != null) {
                logger.e("Web socket subscription of livestream $livestreamId failed", throwable = error.reason)
                // Two-argument remove drops the entry only if it still maps to this client, so a
                // newer client stored for the same id stays.
                synchronized(this@FeedWebSocketService) { clients.remove(livestreamId, client) }
                return@launch
            }
            // Collects for as long as the client's flow runs; messages that map to null are
            // skipped.
            client.messageFlow.collect { message ->
                toFeedMessage(livestreamId, message)?.let { _webSocketMessages.emit(it) }
            }
        }
    }

    private fun toFeedMessage(livestreamId: String, message: WebSocketMessage): FeedWebSocketMessage? {
        // Messages marked as errors carry no update and are dropped.
        if (message.status == "error") return null
        return when (message.eventType) {
            // The reply event is parsed like update_status, so a reply that carries a status also
            // yields an update.
            UPDATE_STATUS, JOIN_REPLY -> {
                // Matched without regard to case, so "Active" gives ACTIVE. An unknown or missing
                // status makes the whole function return null, and the message is dropped.
                val status = when ((message.payload["status"] as? String)?.lowercase()) {
                    "active" -> LivestreamStatus.ACTIVE
                    "paused" -> LivestreamStatus.PAUSED
                    "idle" -> LivestreamStatus.IDLE
                    "completed" -> LivestreamStatus.COMPLETED
                    "replay" -> LivestreamStatus.REPLAY
                    else -> return null
                }
                // A status without replay_url gives replay = null.
                val replayUrl = message.payload["replay_url"] as? String
                FeedWebSocketMessage.UpdateStatus(
                    livestreamId = livestreamId,
                    status = status,
                    replay = replayUrl?.let { LivestreamReplay(it) }
                )
            }
            UPDATE_PAYLOAD -> {
                @Suppress("UNCHECKED_CAST")
                val payload = message.payload["provider_payload"] as? Map<String, Any?> ?: message.payload
                FeedWebSocketMessage.UpdatePayload(livestreamId, MultihostLivestreamProviderPayload(payload))
            }
            else -> null
        }
    }

    private companion object {
        const val LIVE_STREAM_LIGHT = "live_stream_light"
        const val UPDATE_STATUS = "update_status"
        const val UPDATE_PAYLOAD = "update_payload"
        const val JOIN_REPLY = "phx_reply"
        const val MESSAGE_BUFFER = 64
    }
}
