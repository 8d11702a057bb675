package com.zendevia.videofeed.internal

import com.zendevia.common.feed.FeedElement
import com.zendevia.feed.FeedLogger
import com.zendevia.feed.FeedRepository
import com.zendevia.feed.FeedResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The state of a feed view: the elements loaded so far and whether the last load failed or
 * reached the end. The first page loads on [loadFeed]; the next one when the list nears its end
 * ([onItemShown]).
 */
internal class VideoFeedViewModel(
    private val feedRepository: FeedRepository,
    private val scope: CoroutineScope,
    private val logger: FeedLogger = FeedLogger("VideoFeedViewModel"),
) {
    private val _state = MutableStateFlow(State())
    val state: StateFlow<State> = _state.asStateFlow()

    private var loadJob: Job? = null

    fun loadFeed() {
        load { feedRepository.getFeedElements() }
    }

    /**
     * Loads the next page once the item at [position] is within [LOAD_MORE_THRESHOLD] of the end.
     */
    fun onItemShown(position: Int) {
        val current = _state.value
        if (current.isEndOfFeed || position + LOAD_MORE_THRESHOLD < current.feedElements.size) return
        load { feedRepository.getMoreFeedElements() }
    }

    private fun load(request: suspend () -> FeedResult) {
        if (loadJob?.isActive == true) return
        loadJob = scope.launch {
            _state.value = _state.value.copy(isLoading = true)
            val result = request()
            if (result is FeedResult.Error) logger.e("Feed could not be loaded: ${result.message}")
            _state.value = State(
                feedElements = feedRepository.feedElements.value,
                isLoading = false,
                isEndOfFeed = result is FeedResult.EndOfFeed,
                error = (result as? FeedResult.Error)?.message,
            )
        }
    }

    fun clear() {
        loadJob?.cancel()
    }

    data class State(
        val feedElements: List<FeedElement> = emptyList(),
        val isLoading: Boolean = false,
        val isEndOfFeed: Boolean = false,
        val error: String? = null,
    )

    private companion object {
        const val LOAD_MORE_THRESHOLD = 3
    }
}
