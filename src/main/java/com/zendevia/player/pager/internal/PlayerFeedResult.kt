package com.zendevia.player.pager.internal

/**
 * [PlayerFeedResult] represents the result of loading the player feed elements.
 */
internal sealed interface PlayerFeedResult {
    /**
     * Indicates a successful operation that is getting data.
     */
    object Success : PlayerFeedResult

    /**
     * Represents an error that occurred while loading the feed elements.
     * This is a sealed interface to provide a specific type of [PlayerFeedResult] for error handling.
     */
    sealed interface Error : PlayerFeedResult {
        /**
         * getFeeds creates this without an exception when no elements were loaded.
         */
        data class EmptyFeed(val e: Exception? = null) : Error
    }
}
