package com.zendevia.player.common

import com.zendevia.common.feed.FeedElement
import com.zendevia.player.pager.internal.PlayerFeedResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The elements of the player pager: loaded in chunks from the feed, paged on, and kept in step
 * with the feed's livestream updates.
 */
internal interface PlayerFeedElementRepository : BasicFeedElementRepository {
    val playerFeedElementsFlow: StateFlow<List<FeedElement>>

    val currentIndexFlow: MutableStateFlow<Int>

    suspend fun getFeeds(selectedIndex: Int): PlayerFeedResult

    suspend fun getNextFeeds(): PlayerFeedResult

    fun removeFeedElement(feedElementId: String)

    fun getPlayingIndex(): Int

    fun setPlayingIndex(index: Int)

    fun hasNext(): Boolean

    fun hasPrev(): Boolean
}
