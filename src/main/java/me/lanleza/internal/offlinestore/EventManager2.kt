package me.lanleza.internal.offlinestore

import me.lanleza.internal.services.eventManager.model.EventError

/**
 * Bundles a request with the callbacks run on its success or failure.
 */
internal data class MessageRequestWrapper(

    val messageRequest: TopicRequest,

    val onSuccess: (String, String) -> Unit,

    val onFailure: (String, String, EventError) -> Unit,
) {
    /**
     * The callback that completes this request (topic, request id).
     */
    fun completionSender(): (String, String) -> Unit = onSuccess

    /**
     * The callback that fails this request (topic, request id, error).
     */
    fun errorSender(): (String, String, EventError) -> Unit = onFailure
}

/**
 * The senders and the timeout task name the pending request by these names.
 */
internal typealias EventManager2 = MessageRequestWrapper

internal typealias PendingEventRequest = MessageRequestWrapper
