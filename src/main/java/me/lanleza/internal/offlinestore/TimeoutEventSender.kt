/*
 * Reports a topic request as timed out through the event manager's error sender, passing its topic
 * and request id. The Timeout error carries no message.
 */
package me.lanleza.internal.offlinestore

import me.lanleza.internal.services.eventManager.model.EventError

internal class TimeoutEventSender(
    private val eventManager: EventManager2,
    private val request: TopicRequest
) {
    fun send() {
        eventManager.errorSender().invoke(
            request.topic,
            request.requestId,
            EventError.Timeout()
        )
    }
}
