package com.zendevia.player.pager.internal.lazy

import com.zendevia.common.feed.FeedElement

/**
 * Hands the pager its elements bit by bit: the first chunk around the element opened, then one
 * more element at a time, with ads placed among them.
 */
internal interface LazyLoader {
    suspend fun firstChunk(originIndex: Int): List<FeedElement>

    suspend fun nextFeedElement(): FeedElement?
}
