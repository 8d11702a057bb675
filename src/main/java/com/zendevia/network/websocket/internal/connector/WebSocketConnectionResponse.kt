/*
 * Result of a connection attempt, sealed so a when over it covers exactly Connected with its
 * socket or Failed with an error.
 */
package com.zendevia.network.websocket.internal.connector

import com.zendevia.network.websocket.WebSocketError
import org.phoenixframework.Socket

internal sealed interface WebSocketConnectionResponse {

    data class Connected(
        val socket: Socket,
    ) : WebSocketConnectionResponse

    data class Failed(
        val error: WebSocketError,
    ) : WebSocketConnectionResponse
}
