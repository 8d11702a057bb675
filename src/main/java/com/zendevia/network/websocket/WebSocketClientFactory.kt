package com.zendevia.network.websocket

import com.zendevia.network.websocket.internal.connector.WebSocketConnector

/**
 * Builds a client for one channel. Clients of the same instance id and url share one socket.
 */
object WebSocketClientFactory {
    private val connectors = mutableMapOf<Pair<String, String>, WebSocketConnector>()

    @Synchronized
    fun create(config: WebSocketConfig, channelName: String): WebSocketClient {
        val connector = connectors.getOrPut(config.instanceId to config.url) { WebSocketConnector(config) }
        return WebSocketClient(connector, channelName)
    }
}
