package com.zendevia.player.common.videoPlayer

import androidx.lifecycle.ViewModel
import com.zendevia.player.common.storyblock.StoryBlockCompactStateProvider
import com.zendevia.player.common.storyblock.StoryBlockObservable

/**
 * The auto play and resume rules a video player shares with the story block it may run in.
 */
internal abstract class AutoPlayVideoViewModel(
    private val storyBlockObservable: StoryBlockObservable,
    private val storyBlockCompactStateProvider: StoryBlockCompactStateProvider,
    private val enableAutoPlayInStoryBlock: Boolean,
) : ViewModel() {

    /**
     * Whether the video was playing when the screen was last paused; set by the player fragment.
     */
    var wasPlayingBeforeOnPause: Boolean = false

    /**
     * A compact story block whose full screen player is open above it; its own playing state is
     * then left as it was before the full screen player opened.
     */
    val isStoryBlockAndPIPOpened: Boolean
        get() = storyBlockObservable.isStoryBlock() &&
            storyBlockCompactStateProvider.isInCompactStoryBlockView &&
            storyBlockObservable.isStoryBlockFullScreenStateFlow().value

    /**
     * In the compact story block view a video starts by itself only when the host enabled it.
     */
    fun shouldAutoPlayIfInStoryCompactMode(): Boolean = enableAutoPlayInStoryBlock

    /**
     * Outside a story block, or in its full screen view, a video may always resume; in the compact
     * view only when auto play is enabled there.
     */
    fun shouldResumeIfStoryBlock(): Boolean {
        if (!storyBlockObservable.isStoryBlock()) return true
        if (!storyBlockCompactStateProvider.isInCompactStoryBlockView) return true
        return shouldAutoPlayIfInStoryCompactMode()
    }
}
