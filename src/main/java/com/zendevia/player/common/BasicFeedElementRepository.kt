package com.zendevia.player.common

import com.zendevia.common.feed.FeedElement

/**
 * Read access to the elements the player shows: the one playing now, and any by id.
 */
interface BasicFeedElementRepository {
    fun getCurrentElement(): FeedElement?

    fun getCurrentElementIndex(): Int

    fun getFeedElementById(id: String): FeedElement?

    fun getFirstFeedElement(): FeedElement?

    fun getLastFeedElement(): FeedElement?
}
