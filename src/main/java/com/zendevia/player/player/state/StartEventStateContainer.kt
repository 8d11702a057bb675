package com.zendevia.player.player.state

import java.util.concurrent.ConcurrentHashMap

/**
 * Remembers the contents whose start event was reported in this player session, so that a content
 * shown again by another player does not report its start twice; released when the session ends.
 */
class StartEventStateContainer {
    private val startedContentIds: MutableSet<String> = ConcurrentHashMap.newKeySet()

    fun releaseAll() {
        startedContentIds.clear()
    }
}
