package com.zendevia.player.common.autoplay

import com.zendevia.feed.fullscreen.FullscreenStateHolder
import com.zendevia.player.common.storyblock.StoryBlockObservable

/**
 * Whether the video now playing started by itself: when the feed autoplays, or in a story block
 * that is not full screen.
 */
class AutoPlayStatusObservable(
    private val embedInstanceId: String,
    private val autoPlayOnFeed: Boolean,
    private val fullscreenStateHolder: FullscreenStateHolder,
    private val storyBlockObservable: StoryBlockObservable,
) {
    fun getAutoPlayStatus(): Boolean =
        autoPlayOnFeed ||
            (storyBlockObservable.isStoryBlock() && !fullscreenStateHolder.isFullscreen(embedInstanceId))
}
