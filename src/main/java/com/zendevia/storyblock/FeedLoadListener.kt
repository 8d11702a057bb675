package com.zendevia.storyblock

/**
 * Told each time the story block's feed changes its [FeedLoadState].
 */
fun interface FeedLoadListener {
    fun onFeedLoadStateChanged(feedLoadState: FeedLoadState)
}
