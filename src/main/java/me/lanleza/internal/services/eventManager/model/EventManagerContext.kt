/*
 * Groups session, space and sender identifiers; only senderName can change after construction.
 */
package me.lanleza.internal.services.eventManager.model

internal data class EventManagerContext(
    val sessionId: String,
    val url: String,
    val spaceId: String,
    val senderId: String,
    var senderName: String?
)
