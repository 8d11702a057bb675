/*
 * Signals that a topic request finished by passing its topic and request id to the event manager's
 * completion sender.
 */
package me.lanleza.internal.offlinestore

internal class EventCompletionSender(
    private val eventManager: EventManager2,
    private val request: TopicRequest
) {
    fun send() {
        eventManager.completionSender().invoke(
            request.topic,
            request.requestId
        )
    }
}
