/*
 * Drives the player pager from a repository of elements. loadFeed fetches the first set around the
 * selected index and reports success or failure to the shared view model. onPageSelected records
 * the newly visible element and fetches more when none follows it. The element list is the
 * repository's own flow, so every size sent to the shared view model is read after the fetch that
 * changed it. Clearing the view model releases the event filter store and clears the analytics
 * reporter.
 */
package com.zendevia.player.pager.internal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zendevia.common.feed.FeedElement
import com.zendevia.datatracking.internal.filters.EventFilterDataStore
import com.zendevia.logger.LogTarget
import com.zendevia.player.common.AudioStateObservable
import com.zendevia.player.common.PlayerFeedElementRepository
import com.zendevia.player.common.PlayerSharedViewModel
import com.zendevia.player.common.analytics.VideoAnalystsReporter
import com.zendevia.player.common.storyblock.StoryBlockObservable
import com.zendevia.player.pager.internal.log.PlayerPagerLogger
import com.zendevia.player.player.PlayerFactory
import com.zendevia.uikit.toPlayable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * The player pager: loads the elements around the one opened, loads the next ones as the viewer
 * pages on, tells the shared view model which element is visible, and moves on to the next
 * element when a video ends if auto play on complete is set.
 */
internal class PlayerPagerViewModel(
    private val playerFeedElementRepository: PlayerFeedElementRepository,
    private val autoPlayOnComplete: Boolean,
    storyBlockObservable: StoryBlockObservable,
    audioStateObservable: AudioStateObservable,
    private val playerSharedViewModel: PlayerSharedViewModel,
    muteButtonVisibilityProvided: Boolean,
    playerFactory: PlayerFactory,
    private val filterDataStore: EventFilterDataStore,
    private val logger: PlayerPagerLogger,
    private val videoAnalystsReporter: VideoAnalystsReporter,
) : ViewModel() {

    /**
     * The list is the repository's flow, not a copy, so elements added by getFeeds or getNextFeeds
     * appear here with no extra step.
     */
    val feedElementsFlow: StateFlow<List<FeedElement>> = playerFeedElementRepository.playerFeedElementsFlow

    /**
     * True only while the fetch in loadFeed runs; it is set back to false after either result.
     */
    private val _isLoading = MutableStateFlow(false)
    val isLoadingFlow: StateFlow<Boolean> = _isLoading.asStateFlow()

    /**
     * The shared view model's actions; a video end turns into a move to the next element when auto
     * play on complete is set.
     */
    val sharedActions: Flow<PlayerSharedViewModel.Action> = playerSharedViewModel.actionFlow
        .filter { action -> action !is PlayerSharedViewModel.Action.VideoEnded || autoPlayOnComplete }

    /**
     * Runs in viewModelScope, so the fetch is tied to this view model's life and is not awaited by
     * the caller.
     */
    fun loadFeed(selectedIndex: Int) {
        viewModelScope.launch {
            _isLoading.value = true
            when (val result = playerFeedElementRepository.getFeeds(selectedIndex)) {
                PlayerFeedResult.Success -> {
                    // The size is read after getFeeds returns, so it counts the elements this
                    // fetch added.
                    playerSharedViewModel.setFeedElementsSize(feedElementsFlow.value.size)
                    playerSharedViewModel.onEvent(PlayerSharedViewModel.UiEvent.VideoPagerLoaded)
                }

                is PlayerFeedResult.Error -> {
                    // The error's cause, which may be null, is attached to the local log.
                    logger.e("Player feed could not be loaded", LogTarget.LOCAL, result.toThrowable())
                    playerSharedViewModel.onEvent(PlayerSharedViewModel.UiEvent.VideoPagerLoadingFailed)
                }
            }
            _isLoading.value = false
        }
    }

    /**
     * An index outside the list does nothing: getOrNull yields null and the method returns before
     * any event is sent.
     */
    fun onPageSelected(index: Int) {
        val element = feedElementsFlow.value.getOrNull(index) ?: return
        // The element left behind counts as watched.
        playerSharedViewModel.onEvent(
            PlayerSharedViewModel.UiEvent.OnFeedPageChanged(playerFeedElementRepository.getCurrentElement())
        )
        // This must come after the page-changed event, so getCurrentElement above still returns
        // the element being left rather than the one selected.
        playerFeedElementRepository.setPlayingIndex(index)
        playerSharedViewModel.setVisibleElement(element.id, element.toPlayable())
        // Runs after the visible element is set, so the state update sees the new element.
        playerSharedViewModel.onUpdateFeedElementState()
        // When the selected element has no next one, the next elements are fetched in the
        // background, and the size and state are reported again once the fetch returns. Each
        // selection that finds no next element launches its own fetch.
        if (!playerFeedElementRepository.hasNext()) {
            viewModelScope.launch {
                playerFeedElementRepository.getNextFeeds()
                playerSharedViewModel.setFeedElementsSize(feedElementsFlow.value.size)
                playerSharedViewModel.onUpdateFeedElementState()
            }
        }
    }

    /**
     * Both resources are released here, once the pager's view model is gone.
     */
    override fun onCleared() {
        filterDataStore.releaseAll()
        videoAnalystsReporter.clear()
    }

    /**
     * The when covers every error case; an empty feed hands on its cause e, and the return type
     * allows that to be null.
     */
    private fun PlayerFeedResult.Error.toThrowable(): Throwable? = when (this) {
        is PlayerFeedResult.Error.EmptyFeed -> e
    }
}
