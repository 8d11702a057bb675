package me.lanleza.ipssdk.realtime.services.tag.model

import java.io.Serializable

/**
 * An event the app tags at a moment of the session (epoch milliseconds); it is stored until sent,
 * so it stays java.io.Serializable.
 */
data class EventTag(
    val timestamp: Long,
    val type: EventTagType,
) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
