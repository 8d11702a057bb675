/*
 * Holds one read-only flag for whether the story block shows its compact view.
 */
package com.zendevia.player.common.storyblock

internal class StoryBlockCompactStateProvider(val isInCompactStoryBlockView: Boolean)
