/*
 * Defines the incoming message decoded under the type name v1/ack; both fields default to null
 * when absent.
 */
package me.lanleza.internal.services.eventManager.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("v1/ack")
@Serializable
data class AcknowledgmentMessage(
    val requestId: String? = null,
    val requestMessageType: String? = null
) : IncomingMessage()
