package com.zendevia.network.websocket

/**
 * A failed connection or push: the reply's ids and payload where there was one, the [reason] and
 * the body of the failed HTTP response.
 */
data class WebSocketError(
    val id: String,
    val ref: String,
    val topic: String,
    val payload: Map<String, Any?>,
    val reason: Throwable?,
    val errorBody: String?,
)
