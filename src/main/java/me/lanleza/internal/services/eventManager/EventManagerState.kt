/*
 * Enumerates event manager connection states, each with its logging name.
 */
package me.lanleza.internal.services.eventManager

enum class EventManagerState(val eLogName: String) {
    OFFLINE("offline"),
    /**
     * The log name is "reconnecting", not "connecting".
     */
    CONNECTING("reconnecting"),
    DISCONNECTING("disconnecting"),
    ONLINE("online"),
}
