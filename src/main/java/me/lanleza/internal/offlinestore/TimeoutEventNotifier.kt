/*
 * Reports a timed-out event request by calling the pending request's failure callback with the
 * request's topic and id and a Timeout error.
 */
package me.lanleza.internal.offlinestore

import kotlinx.coroutines.Job
import me.lanleza.internal.services.eventManager.model.EventError

internal class TimeoutEventNotifier(
    private val entry: Map.Entry<PendingEventRequest, Job>,
    private val request: TopicRequest
)
{
    fun notifyTimeout()
    {
        entry.key.onFailure.invoke(request.topic, request.requestId, EventError.Timeout())
    }
}
