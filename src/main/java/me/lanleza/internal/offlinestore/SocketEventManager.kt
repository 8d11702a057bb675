/*
 * Sends published events over a single web socket and matches the server's acknowledgments and
 * errors back to each event's callbacks. Every public call and every socket callback only launches
 * work on the single-threaded scope, so the socket, the state and the pending map are read and
 * changed in order. connect opens the socket and starts a connect timeout, and onOpen turns the
 * state ONLINE, after which sendEvent may send. Each sent event waits in the pending map with its
 * own timeout job until an acknowledgment, a server error, the timeout or the socket closing
 * removes it, and whichever removes it first handles it.
 */
package me.lanleza.internal.offlinestore

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import me.lanleza.internal.infra.networkManager.NetworkManager
import me.lanleza.internal.infra.serializerJson.Jsonable
import me.lanleza.internal.infra.serializerJson.parseAsJson
import me.lanleza.internal.infra.serializerJson.serializeToJsonString
import me.lanleza.internal.infra.serializerJson.toJsonableString
import me.lanleza.internal.infra.utils.core.coroutines.CoroutineContextProvider
import me.lanleza.internal.services.elog.ELog
import me.lanleza.internal.services.eventManager.EventManager
import me.lanleza.internal.services.eventManager.EventManagerState
import me.lanleza.internal.services.eventManager.model.AcknowledgmentMessage
import me.lanleza.internal.services.eventManager.model.ErrorMessage
import me.lanleza.internal.services.eventManager.model.EventError
import me.lanleza.internal.services.eventManager.model.EventManagerConfig
import me.lanleza.internal.services.eventManager.model.EventManagerContext
import me.lanleza.internal.services.eventManager.model.EventMessage
import me.lanleza.internal.services.eventManager.model.EventPayload
import me.lanleza.internal.services.eventManager.model.IncomingMessage
import me.lanleza.internal.services.eventManager.model.MessageType
import me.lanleza.internal.services.websocket.SocketProvider
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import java.util.UUID

private const val TAG = "SocketEventManager"

/**
 * Publishes events over a web socket to the event server of the session. Each event waits for the
 * server's acknowledgment or error for the configured timeout; a connection attempt waits as long
 * for the socket to open.
 */
internal class SocketEventManager(
    private val context: EventManagerContext,
    val config: EventManagerConfig,
    private val socketProvider: SocketProvider,
    private val eLog: ELog,
    private val networkManager: NetworkManager,
    coroutineContextProvider: CoroutineContextProvider,
) : EventManager {

    // One thread, so the socket, the state and the pending requests are only touched in order.
    val scope = CoroutineScope(SupervisorJob() + coroutineContextProvider.newSingleThreadCoroutineContext())

    /**
     * Starts OFFLINE, so events sent before connect fail at once with NotConnected.
     */
    private val mutableState = MutableStateFlow(EventManagerState.OFFLINE)
    override val state: StateFlow<EventManagerState> = mutableState

    /**
     * Set by connect and cleared only by onSocketClosed, and the listener compares against it to
     * drop callbacks from a socket that is no longer current.
     */
    private var socket: WebSocket? = null
    private var connectTimeoutJob: Job? = null
    /**
     * Maps each sent event to its timeout job, so an answer or a close can cancel that job when it
     * takes the event out.
     */
    private val pendingRequests = mutableMapOf<PendingEventRequest, Job>()

    override fun <Data : Jsonable, Parameters : Jsonable> sendEvent(
        topic: String,
        data: Data,
        parameters: Parameters,
        onSuccess: (String, String) -> Unit,
        onFailure: (String, String, EventError) -> Unit
    ) {
        // The work runs on the scope even for a caller on another thread, so the state check and
        // the send see the same socket.
        scope.launch {
            val message = PublishMessage(context, topic, EventPayload(data, parameters))
            val request = PendingEventRequest(message, onSuccess, onFailure)
            // Copied to a local so the null check below holds for the send, since the field is a
            // mutable var.
            val socket = socket
            if (mutableState.value != EventManagerState.ONLINE || socket == null) {
                onFailure(topic, message.requestId, EventError.NotConnected("Event manager is ${mutableState.value.eLogName}"))
                return@launch
            }
            val text = try {
                message.toJsonElement().serializeToJsonString()
            } catch (e: Exception) {
                InvalidInputEventSender(request, message, e).send()
                return@launch
            }
            // A false return from send means the socket is closing or its queue is full, so the
            // event never went out and is not added to the pending map.
            if (!socket.send(text)) {
                onFailure(topic, message.requestId, EventError.NotConnected("Socket is closing"))
                return@launch
            }
            // The entry is added only after a successful send, so a timeout or an answer only ever
            // finds events that really left.
            pendingRequests[request] = scope.launch { DelayedSyncWorker(this@SocketEventManager, request).run() }
        }
    }

    override fun setSenderName(name: String) {
        // Only events built after this runs carry the new name, because PublishMessage copies
        // senderName when it is constructed.
        scope.launch { context.senderName = name }
    }

    override fun connect() {
        scope.launch {
            // Repeated calls while connecting or online do nothing, so a second socket is never
            // opened over the first.
            if (mutableState.value == EventManagerState.ONLINE || mutableState.value == EventManagerState.CONNECTING) {
                return@launch
            }
            if (!networkManager.isConnected().value) {
                eLog.w(TAG, "Cannot connect to the event server: no network")
                return@launch
            }
            setState(EventManagerState.CONNECTING)
            // The socket is stored before any listener callback can run on the scope, so onOpen
            // finds it equal and is not dropped.
            socket = socketProvider.newWebSocket(context.url, SocketListener())
            // Cancels any leftover timeout so that only the newest attempt can fail the
            // connection.
            connectTimeoutJob?.cancel()
            connectTimeoutJob = scope.launch { TimeoutDelayTask(this@SocketEventManager).awaitTimeout() }
        }
    }

    override fun disconnect() {
        scope.launch {
            // With no socket, either never connected or already closed, disconnect does nothing
            // and the state stays as it is.
            val socket = socket ?: return@launch
            setState(EventManagerState.DISCONNECTING)
            socket.close(NORMAL_CLOSURE_STATUS, null)
            // Clears the state here without waiting for onClosed; that later callback finds socket
            // null and is ignored, so pending events fail only once, with OperationCancelled.
            onSocketClosed(EventError.OperationCancelled("Event manager disconnected"))
        }
    }

    /**
     * The connection attempt did not succeed: the socket is dropped and every waiting request
     * fails with [error].
     */
    fun failRequest(error: EventError) {
        eLog.w(TAG, "Event server connection failed", mapOf("errorMessage" to error.message))
        // cancel drops the socket at once without a closing handshake, and onSocketClosed then
        // nulls the field so any late callback from it is ignored.
        socket?.cancel()
        onSocketClosed(error)
    }

    /**
     * No answer came for [request] within the timeout.
     */
    fun onRequestTimeout(request: EventManager2) {
        // A request that an answer or a close already removed is skipped, so a late timeout
        // reports nothing twice.
        if (pendingRequests.remove(request) != null) {
            TimeoutEventSender(request, request.messageRequest).send()
        }
    }

    private fun onSocketClosed(error: EventError) {
        connectTimeoutJob?.cancel()
        connectTimeoutJob = null
        socket = null
        // The map is copied and emptied before any callback runs, so a timeout that still fires
        // afterwards finds nothing to remove.
        val pending = pendingRequests.toMap()
        pendingRequests.clear()
        pending.forEach { (request, job) ->
            job.cancel()
            request.onFailure(request.messageRequest.topic, request.messageRequest.requestId, error)
        }
        setState(EventManagerState.OFFLINE)
    }

    private fun onIncomingMessage(message: IncomingMessage) {
        when (message) {
            is AcknowledgmentMessage -> takePending(message.requestId)?.let { request ->
                EventCompletionSender(request, request.messageRequest).send()
            }
            is ErrorMessage -> takePending(message.requestId)?.let { request ->
                ServerErrorEventSender(request, request.messageRequest, Exception(message.message)).send()
            }
            is EventMessage -> eLog.d(TAG, "Event received", mapOf("topic" to message.topic, "eventId" to message.eventId))
        }
    }

    private fun takePending(requestId: String?): PendingEventRequest? {
        // A linear search by requestId; an unknown or null id matches no entry, and that answer is
        // dropped.
        val entry = pendingRequests.entries.firstOrNull { it.key.messageRequest.requestId == requestId } ?: return null
        entry.value.cancel()
        pendingRequests.remove(entry.key)
        return entry.key
    }

    private fun setState(newState: EventManagerState) {
        // Only real changes are emitted and logged, so repeated OFFLINE calls from close paths
        // leave no extra log lines.
        if (mutableState.value != newState) {
            mutableState.value = newState
            eLog.i(TAG, "Event manager state changed", mapOf("state" to newState.eLogName))
        }
    }

    private inner class SocketListener : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            scope.launch {
                // OkHttp calls the listener on its own threads; hopping to the scope and checking
                // identity drops callbacks from a socket that was replaced or cancelled.
                if (webSocket != socket) return@launch
                connectTimeoutJob?.cancel()
                connectTimeoutJob = null
                setState(EventManagerState.ONLINE)
            }
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            scope.launch {
                if (webSocket != socket) return@launch
                // An unreadable frame is logged and skipped, so it neither closes the socket nor
                // fails any pending event.
                val message = try {
                    text.parseAsJson<IncomingMessage>()
                } catch (e: Exception) {
                    eLog.w(TAG, "Unreadable event server message", mapOf("errorMessage" to e.message))
                    return@launch
                }
                onIncomingMessage(message)
            }
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            scope.launch {
                if (webSocket != socket) return@launch
                onSocketClosed(EventError.NotConnected("Socket closed: $reason"))
            }
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            scope.launch {
                if (webSocket != socket) return@launch
                onSocketClosed(EventError.NotConnected(t.message ?: "Socket failure"))
            }
        }
    }

    /**
     * An event published to [topic]; the sender fields come from the manager's context.
     */
    private class PublishMessage(
        context: EventManagerContext,
        override val topic: String,
        private val payload: Jsonable,
    ) : TopicRequest {
        /**
         * A fresh random id per message is what the acknowledgment and error messages are matched
         * on in takePending.
         */
        override val requestId: String = UUID.randomUUID().toString()
        private val userSessionId = context.sessionId
        private val spaceId = context.spaceId
        private val senderId = context.senderId
        /**
         * The fallback name is used when no sender name was set before the message was built.
         */
        private val senderName = context.senderName ?: "UnknownSenderName"

        override fun toJsonElement(): JsonElement = JsonObject(
            mapOf(
                "type" to MessageType.PUBLISH.path.toJsonableString().toJsonElement(),
                "topic" to topic.toJsonableString().toJsonElement(),
                "requestId" to requestId.toJsonableString().toJsonElement(),
                "userSessionId" to userSessionId.toJsonableString().toJsonElement(),
                "spaceId" to spaceId.toJsonableString().toJsonElement(),
                "senderId" to senderId.toJsonableString().toJsonElement(),
                "senderName" to senderName.toJsonableString().toJsonElement(),
                "payload" to payload.toJsonElement()
            )
        )
    }

    // Waits for the configured timeout, then handles the request on the manager's coroutine context.
    internal class DelayedSyncWorker(
        private val controller: SocketEventManager, private val request: EventManager2
    ) {
        suspend fun run() {
            val config = controller.config
            delay(config.timeoutMillis)
            // The delay runs off the manager's thread, and the result is then handled on the
            // scope's context so the pending map is only touched there.
            withContext(controller.scope.coroutineContext) {
                controller.onRequestTimeout(request)
            }
        }
    }

    internal class TimeoutDelayTask(
        private val owner: SocketEventManager
    ) {
        suspend fun awaitTimeout() {
            // Started by connect and cancelled by onOpen or onSocketClosed; if neither happens
            // within timeoutMillis, the attempt fails with Timeout.
            delay(
                owner.config.timeoutMillis
            )
            owner.failRequest(
                EventError.Timeout()
            )
        }
    }

    private companion object {
        /**
         * The standard WebSocket close code for a normal closure.
         */
        const val NORMAL_CLOSURE_STATUS = 1000
    }
}
