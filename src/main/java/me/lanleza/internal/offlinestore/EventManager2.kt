package me.lanleza.internal.offlinestore

import me.lanleza.internal.services.eventManager.model.EventError

/**
 * Bundles a request with the callbacks run on its success or failure.
 */
internal data class MessageRequestWrapper(

    val messageRequest: TopicRequest,

    val onSuccess: (String, String) -> Unit,

    val onFailure: (String, String, EventError) -> Unit,
)
