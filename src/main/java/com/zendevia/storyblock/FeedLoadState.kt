package com.zendevia.storyblock

/**
 * Where the story block's feed is: loading, loaded, at its end, or empty.
 */
sealed class FeedLoadState {
    object Loading : FeedLoadState()
    object FeedLoaded : FeedLoadState()
    object EndOfFeed : FeedLoadState()
    object EmptyFeed : FeedLoadState()
}
