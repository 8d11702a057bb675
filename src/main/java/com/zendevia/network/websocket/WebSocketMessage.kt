/*
 * Holds one websocket message: event type, key-value payload and optional status.
 */
package com.zendevia.network.websocket

internal data class WebSocketMessage(
    val eventType: String,
    val payload: Map<String, Any?>,
    val status: String? = null,
)
