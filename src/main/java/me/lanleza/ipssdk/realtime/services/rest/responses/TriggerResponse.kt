package me.lanleza.ipssdk.realtime.services.rest.responses

import kotlinx.serialization.Serializable

/**
 * A trigger of the map entities response: its id and the events it fires on. Missing keys decode
 * as null.
 */
@Serializable
internal data class TriggerResponse(
    val id: String? = null,
    val events: List<TriggerEvent>? = null,
)
