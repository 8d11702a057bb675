/*
 * Lists the client event message kinds, each carrying its own versioned request path.
 */
package me.lanleza.internal.services.eventManager.model

internal enum class ClientEventMessageType(val path: String) {
    PUBLISH("v1/publish"),
    SUBSCRIBE("v1/subscribe"),
    UNSUBSCRIBE("v1/unsubscribe")
}
