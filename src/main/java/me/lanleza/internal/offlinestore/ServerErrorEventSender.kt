/*
 * Reports a topic request as failed on the server side, sending its topic, request id and the
 * exception's localized message through the event manager's error sender.
 */
package me.lanleza.internal.offlinestore

import me.lanleza.internal.services.eventManager.model.EventError

internal class ServerErrorEventSender(
    private val eventManager: EventManager2,
    private val request: TopicRequest,
    private val error: Exception
) {
    fun send() {
        eventManager.errorSender().invoke(
            request.topic,
            request.requestId,
            EventError.ServerError(error.localizedMessage)
        )
    }
}
