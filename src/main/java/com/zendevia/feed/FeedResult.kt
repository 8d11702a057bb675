package com.zendevia.feed

import com.zendevia.common.feed.FeedElement

/**
 * The outcome of loading one page of a feed.
 */
sealed interface FeedResult {
    /**
     * A page came back; [feedElements] are its elements.
     */
    data class Success(val feedElements: List<FeedElement>) : FeedResult

    /**
     * The feed has no more pages.
     */
    object EndOfFeed : FeedResult

    /**
     * The page could not be loaded: no network, an HTTP or GraphQL error, or a body that could not
     * be read.
     */
    data class Error(val message: String, val cause: Throwable? = null) : FeedResult
}
