package com.zendevia.network.websocket

/**
 * Where a web socket connects ([url]) and which socket it shares: clients with the same
 * [instanceId] use one connection. [isDebug] turns on the socket's log.
 */
data class WebSocketConfig(
    val instanceId: String,
    val url: String,
    val isLocal: Boolean,
    val isDebug: Boolean = false,
)
