/*
 * Keeps, for each play id, the set of event names already stored; a play's entries remain until
 * release removes them all at once.
 */
package com.zendevia.analyticsevents

internal object HostAppAnalyticsStore {
    private val alreadySentEvent = mutableMapOf<String, MutableSet<String>>()

    fun store(playId: String, eventName: String) {
        alreadySentEvent.getOrPut(playId) { mutableSetOf() }.add(eventName)
    }

    fun isSent(playId: String, eventName: String): Boolean {
        // An unknown play id reads as not sent.
        return alreadySentEvent[playId]?.contains(eventName) ?: false
    }

    fun release(playId: String) {
        alreadySentEvent.remove(playId)
    }
}
