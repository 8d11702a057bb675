package com.zendevia.storyblock.internal

import androidx.lifecycle.ViewModel
import com.zendevia.logger.LogTarget
import com.zendevia.player.common.PlayerFeedElementRepository
import com.zendevia.player.common.PlayerSharedViewModel
import com.zendevia.player.common.storyblock.StoryBlockCommander
import com.zendevia.player.pager.internal.PlayerFeedResult
import com.zendevia.storyblock.internal.log.StoryBlockLogger
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The story block: loads the first elements of its feed and moves through the view states the
 * story block view renders (feed loading with the loader shown, then the feed loaded and the
 * player shown, or an empty feed), and gives the view the shared player view model and the
 * commander that hears the viewer start playback.
 */
internal class StoryBlockViewModel(
    val playerSharedViewModel: PlayerSharedViewModel,
    val playerInteractor: StoryBlockCommander,
    private val playerFeedElementRepository: PlayerFeedElementRepository,
    private val logger: StoryBlockLogger,
) : ViewModel() {

    /**
     * Every step is delivered in order, so the view hears the feed state before the player is
     * shown; a view that subscribes late gets the latest step.
     */
    private val _stateFlow = MutableSharedFlow<StoryblockState>(replay = 1, extraBufferCapacity = STATE_BUFFER)
    val stateFlow: SharedFlow<StoryblockState> = _stateFlow.asSharedFlow()

    /**
     * Loads the feed from its first element. The states are the ones the view renders for each
     * step: the feed loading, then either the feed loaded (loader hidden, player shown) or an
     * empty feed (loader hidden).
     */
    suspend fun initialize() {
        _stateFlow.emit(FeedLoadingState.INSTANCE)
        when (val result = playerFeedElementRepository.getFeeds(0)) {
            PlayerFeedResult.Success -> {
                _stateFlow.emit(FeedLoadedState.INSTANCE)
                _stateFlow.emit(LoadingState.INSTANCE)
                _stateFlow.emit(PlayingState.INSTANCE)
            }

            is PlayerFeedResult.Error -> {
                logger.w("Story block feed is empty", LogTarget.LOCAL)
                _stateFlow.emit(ReadyState.INSTANCE)
                _stateFlow.emit(LoadingState.INSTANCE)
            }
        }
    }

    private companion object {
        const val STATE_BUFFER = 8
    }
}
