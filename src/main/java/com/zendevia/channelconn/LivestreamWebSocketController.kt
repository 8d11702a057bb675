package com.zendevia.channelconn

/**
 * Opens and closes the livestream's channel connection; the data sources of the scope receive
 * messages while it is connected.
 */
interface LivestreamWebSocketController {
    suspend fun connect()

    fun disconnect()
}
