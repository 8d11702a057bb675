/*
 * Remembers which event keys were already sent for each video id, in memory until releaseAll
 * empties it. Store ignores a null id or name, so isSent with either value null returns false.
 */
package com.zendevia.datatracking.internal.filters

internal class EventFilterDataStore {
    private val alreadySentEvent = mutableMapOf<String, MutableSet<String>>()

    fun store(
        videoId: String?,
        eventName: String?,
    ) {
        videoId?.let { vId ->
            eventName?.let { k ->
                if (alreadySentEvent[vId] == null) {
                    alreadySentEvent[vId] = mutableSetOf()
                }
                alreadySentEvent[vId]?.add(k)
            }
        }
    }

    fun isSent(
        videoId: String?,
        eventName: String?,
    ): Boolean {
        return alreadySentEvent[videoId]?.contains(eventName) == true
    }

    fun releaseAll() {
        alreadySentEvent.clear()
    }
}
