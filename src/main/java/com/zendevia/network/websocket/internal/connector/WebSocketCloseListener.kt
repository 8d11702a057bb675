/*
 * Single-method callback run when the websocket closes; usable as a lambda.
 */
package com.zendevia.network.websocket.internal.connector

internal fun interface WebSocketCloseListener {

    fun onWebSocketClosed()
}
