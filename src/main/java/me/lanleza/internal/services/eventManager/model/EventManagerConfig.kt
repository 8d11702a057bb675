package me.lanleza.internal.services.eventManager.model

/**
 * How long an event manager waits for the server to answer a request before failing it with
 * EventError.Timeout.
 */
internal data class EventManagerConfig(
    val timeoutMillis: Long
)
