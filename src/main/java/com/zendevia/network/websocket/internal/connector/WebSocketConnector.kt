/*
 * Opens a Phoenix socket to the configured URL and turns its first open or error callback into a
 * connection response. connect runs under a mutex and reuses the stored socket while it reports
 * connected. Otherwise it suspends until a new socket's callbacks resume it.
 */
package com.zendevia.network.websocket.internal.connector

import android.util.Log
import com.zendevia.network.websocket.WebSocketConfig
import com.zendevia.network.websocket.WebSocketError
import com.zendevia.network.websocket.WebSocketMessage
import kotlin.coroutines.resume
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.Response
import org.phoenixframework.Socket

internal class WebSocketConnector(private val webSocketConfig: WebSocketConfig) {

    private var ws: Socket? = null
    private val closeListeners = mutableSetOf<WebSocketCloseListener>()
    /**
     * One extra buffer slot with DROP_OLDEST means emitting never suspends; when a subscriber
     * lags, the oldest buffered message is lost.
     */
    private val _messageFlow = MutableSharedFlow<WebSocketMessage>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val messageFlow: Flow<WebSocketMessage> by ::_messageFlow
    private val mutex = Mutex()

    fun addCloseListener(wsCloseListener: WebSocketCloseListener) {
        closeListeners.add(wsCloseListener)
    }

    suspend fun connect(): WebSocketConnectionResponse {
        // Concurrent callers wait here, so a second caller sees the socket the first one stored
        // instead of opening another.
        mutex.withLock {
            return if (ws?.isConnected == true) {
                WebSocketConnectionResponse.Connected(socket = ws!!)
            } else {
                suspendCancellableCoroutine { coroutine ->
                    val socket = Socket(webSocketConfig.url)

                    socket.logger = { text -> log(text) }

                    socket.onError { throwable, response ->
                        if (coroutine.isActive) {
                            socket.disconnect()
                            coroutine.resume(createWebSocketConnectionResponseFailed(response, throwable))
                        }
                    }

                    socket.onOpen {
                        if (coroutine.isActive) {
                            coroutine.resume(WebSocketConnectionResponse.Connected(socket = socket))
                        }
                    }

                    socket.connect()
                    // ws is set before either callback fires, so it also holds a socket that is
                    // still opening or has failed.
                    ws = socket
                }
            }
        }
    }

    internal fun log(text: String) {
        // Socket log text reaches Logcat only when debug is enabled.
        if (webSocketConfig.isDebug) {
            Log.i(TAG, text)
        }
    }

    private fun createWebSocketConnectionResponseFailed(
        response: Response?,
        throwable: Throwable
    ): WebSocketConnectionResponse.Failed {
        // errorBody stays null when the error carries no HTTP response.
        val errorString = response?.body?.string()
        val error = WebSocketError(
            id = "",
            ref = "",
            topic = "",
            payload = emptyMap(),
            reason = throwable,
            errorBody = errorString
        )
        return WebSocketConnectionResponse.Failed(error = error)
    }

    companion object {
        private const val TAG = "Phoenix socket"
    }
}
