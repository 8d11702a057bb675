package com.zendevia.feed.fullscreen

import java.util.concurrent.ConcurrentHashMap

/**
 * Which feeds (by feed id) show their player full screen.
 */
class FullscreenStateHolder {
    private val fullscreenFeeds = ConcurrentHashMap.newKeySet<String>()

    fun setFullscreen(feedId: String, isFullscreen: Boolean) {
        if (isFullscreen) fullscreenFeeds.add(feedId) else fullscreenFeeds.remove(feedId)
    }

    fun isFullscreen(feedId: String): Boolean = feedId in fullscreenFeeds
}
