package com.zendevia.player.common.storyblock

import com.zendevia.feed.fullscreen.FullscreenStateHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.concurrent.ConcurrentHashMap

/**
 * The story block state of a player scope: whether the players run in a story block, whether its
 * full screen player is open, whether the viewer started playback, and the livestreams entered
 * from the compact view.
 */
internal class StoryBlockStateController(
    private val isStoryBlock: Boolean,
    private val embedInstanceId: String,
    private val fullscreenStateHolder: FullscreenStateHolder,
) : StoryBlockObservable, StoryBlockCommander, StoryBlockEnteredLivestreamController {

    private val fullScreenState = MutableStateFlow(false)
    private val enteredLivestreams: MutableSet<String> = ConcurrentHashMap.newKeySet()

    private val _isPlayStartedByUser = MutableStateFlow(false)

    /** Becomes true once the viewer starts a video in the story block. */
    val isPlayStartedByUser: StateFlow<Boolean> = _isPlayStartedByUser.asStateFlow()

    override fun isStoryBlock(): Boolean = isStoryBlock

    /**
     * Follows the full screen state the feed's holder keeps for this story block, as of each read.
     */
    override fun isStoryBlockFullScreenStateFlow(): StateFlow<Boolean> {
        fullScreenState.value = isStoryBlock && fullscreenStateHolder.isFullscreen(embedInstanceId)
        return fullScreenState.asStateFlow()
    }

    override fun onUserPlayVideo() {
        _isPlayStartedByUser.value = true
    }

    override fun onLivestreamEntered(id: String) {
        enteredLivestreams.add(id)
    }

    override fun onLivestreamExited(id: String) {
        enteredLivestreams.remove(id)
    }

    override fun isEntered(id: String): Boolean = id in enteredLivestreams
}
