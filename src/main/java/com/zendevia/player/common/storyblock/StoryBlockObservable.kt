package com.zendevia.player.common.storyblock

import kotlinx.coroutines.flow.StateFlow

/**
 * Whether the player runs in a story block, and whether that story block is full screen.
 */
interface StoryBlockObservable {
    fun isStoryBlock(): Boolean

    fun isStoryBlockFullScreenStateFlow(): StateFlow<Boolean>
}
