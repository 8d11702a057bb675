package com.zendevia.feed

import com.zendevia.common.feed.FeedElement
import com.zendevia.feed.internal.remote.FeedRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The elements of one feed, loaded page by page. [feedElements] holds every element loaded so
 * far; one page loads at a time.
 */
class FeedRepository internal constructor(
    private val feedRequest: FeedRequest,
    private val graphqlUrl: String,
    private val pageSize: Int = DEFAULT_PAGE_SIZE,
) {
    private val mutex = Mutex()

    private val _feedElements = MutableStateFlow<List<FeedElement>>(emptyList())
    val feedElements: StateFlow<List<FeedElement>> = _feedElements.asStateFlow()

    private var currentFeedElement: FeedElement? = null

    /**
     * Loads the feed again from its first page, replacing the elements loaded before.
     */
    suspend fun getFeedElements(): FeedResult = mutex.withLock {
        feedRequest.reset()
        val result = feedRequest.loadNextPage(graphqlUrl, pageSize)
        when (result) {
            is FeedResult.Success -> _feedElements.value = result.feedElements
            is FeedResult.EndOfFeed -> _feedElements.value = emptyList()
            is FeedResult.Error -> Unit
        }
        result
    }

    /**
     * Loads the next page and appends its elements.
     */
    suspend fun getMoreFeedElements(): FeedResult = mutex.withLock {
        val result = feedRequest.loadNextPage(graphqlUrl, pageSize)
        if (result is FeedResult.Success) {
            _feedElements.value = _feedElements.value + result.feedElements
        }
        result
    }

    fun setCurrentFeedElementIndex(feedElement: FeedElement) {
        currentFeedElement = feedElement
    }

    fun getCurrentFeedElement(): FeedElement? = currentFeedElement

    internal companion object {
        const val DEFAULT_PAGE_SIZE = 10
    }
}
