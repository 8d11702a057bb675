package com.zendevia.player.common.storyblock

/**
 * Tells the story block what the viewer did in its player.
 */
interface StoryBlockCommander {
    fun onUserPlayVideo()
}
