package me.lanleza.internal.services.eventManager.model

import kotlinx.serialization.Serializable

/**
 * A message from the event socket; its "type" value (e.g. "v1/event") picks the subtype.
 */
@Serializable
sealed class IncomingMessage
