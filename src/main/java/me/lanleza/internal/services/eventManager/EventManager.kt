/*
 * Declares the contract for sending events on a topic with JSON-serializable data and parameters,
 * reporting each outcome through success or failure callbacks.
 */
package me.lanleza.internal.services.eventManager

import kotlinx.coroutines.flow.StateFlow
import me.lanleza.internal.infra.serializerJson.Jsonable
import me.lanleza.internal.services.eventManager.model.EventError

internal interface EventManager {
    fun <Data : Jsonable, Parameters : Jsonable> sendEvent(
        topic: String,
        data: Data,
        parameters: Parameters,
        onSuccess: (String, String) -> Unit,
        onFailure: (String, String, EventError) -> Unit
    )

    fun setSenderName(name: String)

    /**
     * Exposes the connection state as a StateFlow, so collectors always see the latest
     * EventManagerState.
     */
    val state: StateFlow<EventManagerState>

    fun connect()

    fun disconnect()
}
