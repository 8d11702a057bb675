/*
 * Enumerates the outgoing message kinds, each tied to its versioned path string.
 */
package me.lanleza.internal.services.eventManager.model

internal enum class MessageType(val path: String) {
    PUBLISH ("v1/publish"),
    SUBSCRIBE("v1/subscribe"),
    UNSUBSCRIBE("v1/unsubscribe")
}
