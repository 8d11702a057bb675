/*
 * Result of a payload update: success, or a failure such as no connection.
 */
package com.zendevia.network.websocket

interface WebSocketUpdatePayloadResult {
    object Success : WebSocketUpdatePayloadResult

    interface Failure : WebSocketUpdatePayloadResult {
        object NoConnection : Failure
    }
}
