package me.lanleza.internal.services.websocket

import me.lanleza.internal.infra.utils.core.DiProvidable
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * Opens the web sockets of the event managers; each call opens a new socket to [url] whose
 * events go to [listener].
 */
internal interface SocketProvider : DiProvidable {
    fun newWebSocket(url: String, listener: WebSocketListener): WebSocket
}
