/*
 * Bundles an outgoing message with the success and failure callbacks to invoke for it.
 */
package me.lanleza.internal.services.eventManager.model

internal data class MessageRequestWrapper(
        val messageRequest: OutgoingMessage,
        val onSuccess: (String, String) -> Unit,
        val onFailure: (String, String, EventError) -> Unit,
)
