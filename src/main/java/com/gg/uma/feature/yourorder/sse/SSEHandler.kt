package com.gg.uma.feature.yourorder.sse

import com.launchdarkly.eventsource.MessageEvent

/**
 * Receives what happens on the live order update stream: the connection opening and closing, each
 * event with its data, comment lines and errors.
 */
interface SSEHandler {
    fun onSSEConnectionOpen()

    fun onSSEConnectionClosed()

    fun onSSEEventReceived(event: String, messageEvent: MessageEvent?)

    fun onErrorReceived(t: Throwable?)

    fun onCommentReceived(comment: String)
}
