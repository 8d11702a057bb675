package com.zendevia.player.pager.internal

import androidx.lifecycle.ViewModel
import com.zendevia.common.feed.FeedElement
import com.zendevia.feed.FeedRepository
import kotlinx.coroutines.flow.StateFlow

/**
 * The full screen player activity: the elements of the feed it plays.
 */
internal class PlayerActivityViewModel(
    feedRepository: FeedRepository,
) : ViewModel() {

    val feedElements: StateFlow<List<FeedElement>> = feedRepository.feedElements
}
