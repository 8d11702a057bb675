/*
 * Turns page events into player and shopping actions for a replay page. onEvent updates three
 * flags (visible, shopping open, playing before pause) and sends Action values through a buffered
 * shared flow that the page collects. Play decisions combine those flags with canAutoPlay, so a
 * compact story block without auto play never gets Play from here. Position events go straight to
 * the replay event use cases, and replay analytics events are only logged.
 */
package com.zendevia.player.pager.livestreamplayer.internal.replay

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zendevia.common.feed.Streamable
import com.zendevia.common.product.Product
import com.zendevia.datatracking.EventTracker
import com.zendevia.player.common.Playable
import com.zendevia.player.common.pip.PipObservable
import com.zendevia.player.common.storyblock.StoryBlockCompactStateProvider
import com.zendevia.player.common.storyblock.StoryBlockObservable
import com.zendevia.player.pager.livestreamplayer.internal.details.domain.LivestreamDetailsRepository
import com.zendevia.player.pager.livestreamplayer.internal.eventtracking.LivestreamEventPayloadBuilder
import com.zendevia.player.pager.livestreamplayer.internal.log.LivestreamLogger
import com.zendevia.player.pager.livestreamplayer.internal.replay.analytics.ReplayEvent
import com.zendevia.player.pager.livestreamplayer.internal.replay.domain.usecase.LoadReplayCachesUseCase
import com.zendevia.player.pager.livestreamplayer.internal.replay.domain.usecase.ProceedReplayEventsPositionUseCase
import com.zendevia.player.pager.livestreamplayer.internal.replay.domain.usecase.ResetReplayEventsToPositionUseCase
import com.zendevia.player.pager.livestreamplayer.internal.utils.TimeHelper
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.domain.HighlightProductEventsRepository
import com.zendevia.shopping.ShoppingEvent
import com.zendevia.uikit.toPlayable
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * A livestream replay page: prepares the replay video and its shopping, plays it while shown
 * (in a compact story block only with auto play), plays the recorded actions and chat out as the
 * video moves, and opens products and the shopping list.
 */
internal class ReplayViewModel(
    private val embedInstanceId: String,
    private val playId: String,
    private val streamable: Streamable,
    private val loadReplayCachesUseCase: LoadReplayCachesUseCase,
    private val proceedReplayEventsPositionUseCase: ProceedReplayEventsPositionUseCase,
    private val resetReplayEventsToPositionUseCase: ResetReplayEventsToPositionUseCase,
    private val highlightProductEventsRepository: HighlightProductEventsRepository,
    private val logger: LivestreamLogger,
    private val eventTracker: EventTracker,
    private val eventPayloadBuilder: LivestreamEventPayloadBuilder,
    private val timeHelper: TimeHelper,
    private val storyBlockCompactStateProvider: StoryBlockCompactStateProvider,
    private val storyBlockObservable: StoryBlockObservable,
    private val livestreamDetailsRepository: LivestreamDetailsRepository,
    private val pipObservable: PipObservable,
    private val storyBlockAutoPlay: Boolean,
) : ViewModel() {

    /**
     * Commands the page carries out, read from actionFlow.
     */
    sealed interface Action {
        data class Prepare(val playable: Playable, val playWhenReady: Boolean, val skipsTo: Long) : Action
        data class SeekTo(val seek: Long) : Action
        object Pause : Action
        object Play : Action
        data class PlayWithSkipsTo(val skipsTo: Long) : Action
        data class PrepareShopping(val products: List<Product>, val productKeyMoments: Map<String, Long>) : Action
        object RequestHydration : Action
        data class OpenProduct(val product: Product) : Action
        object OpenShopping : Action
        object CloseShopping : Action
    }

    /**
     * What the page reports to onEvent.
     */
    sealed interface UiEvent {
        object OnUiLoaded : UiEvent
        data class OnUiVisibilityChanged(val isVisible: Boolean) : UiEvent
        data class OnUiResumed(
            val isVisible: Boolean = false,
            val wasResumedFromAnotherPlayer: Boolean = false,
        ) : UiEvent
        object OnUiPaused : UiEvent
        object OnUiStopped : UiEvent
        data class OnProceedReplayEventPosition(val position: Long) : UiEvent
        data class OnResetToReplayEventPosition(val position: Long) : UiEvent
        data class OnHighlightProductClicked(val product: Product) : UiEvent
        object OnShoppingBagClicked : UiEvent
        object OnShoppingOpened : UiEvent
        object OnShoppingClosed : UiEvent
        data class OnShoppingEvent(val event: ShoppingEvent, val playable: Streamable) : UiEvent
    }

    /**
     * Several actions may be sent at once (preparing the video and its shopping), so they are
     * buffered for the page rather than conflated.
     */
    private val _actionFlow = MutableSharedFlow<Action>(extraBufferCapacity = ACTION_BUFFER)
    /**
     * Actions sent while nothing collects this flow are lost, as it keeps no replay.
     */
    val actionFlow: SharedFlow<Action> = _actionFlow

    /**
     * Set by the page through setWasPlayingBeforeOnPause; OnUiResumed plays again only when it is
     * true.
     */
    private var wasPlayingBeforeOnPause = false
    /**
     * Last visibility from OnUiVisibilityChanged; OnUiResumed and OnShoppingClosed read it.
     */
    private var isVisible = false
    /**
     * True between OnShoppingOpened and OnShoppingClosed; while true, visibility and resume events
     * do not send Play.
     */
    private var isShoppingOpen = false

    fun setWasPlayingBeforeOnPause(isPlaying: Boolean) {
        wasPlayingBeforeOnPause = isPlaying
    }

    /**
     * A compact story block whose full screen player is open above it: its own playing state is
     * left as it was.
     */
    fun isStoryBlockAndPIPOpened(): Boolean =
        storyBlockObservable.isStoryBlock() &&
            storyBlockCompactStateProvider.isInCompactStoryBlockView &&
            storyBlockObservable.isStoryBlockFullScreenStateFlow().value

    /**
     * Outside a compact story block this is always true; inside one, only storyBlockAutoPlay
     * allows it.
     */
    private fun canAutoPlay(): Boolean =
        !storyBlockCompactStateProvider.isInCompactStoryBlockView || storyBlockAutoPlay

    fun onEvent(event: UiEvent) {
        when (event) {
            UiEvent.OnUiLoaded -> {
                // The caches load in the background; the actions below are sent at once, without
                // waiting for the result.
                viewModelScope.launch {
                    // A failed load is only logged; the replay still prepares and plays.
                    if (!loadReplayCachesUseCase()) logger.w("${streamable.id} - Replay events could not be loaded")
                }
                // Order: shopping with the stream's products and no key moments, then hydration,
                // then the video prepared paused at position zero.
                sendAction(Action.PrepareShopping(streamable.products, productKeyMoments = emptyMap()))
                sendAction(Action.RequestHydration)
                sendAction(Action.Prepare(streamable.toPlayable(), playWhenReady = false, skipsTo = 0L))
            }

            is UiEvent.OnUiVisibilityChanged -> {
                isVisible = event.isVisible
                // Example: shown outside a story block with shopping closed gives Play; shown with
                // shopping open, nothing; hidden, Pause.
                if (event.isVisible && canAutoPlay() && !isShoppingOpen) sendAction(Action.Play) else if (!event.isVisible) sendAction(Action.Pause)
            }

            is UiEvent.OnUiResumed -> {
                // The page counts as shown when the event says so, when it returns from another
                // player, or when the last visibility event said visible.
                val shown = event.isVisible || event.wasResumedFromAnotherPlayer || isVisible
                // Play is sent only if the video was playing before the pause; otherwise resuming
                // leaves it paused.
                if (shown && wasPlayingBeforeOnPause && !isShoppingOpen && canAutoPlay()) sendAction(Action.Play)
            }

            // No action here; the playing state before a pause comes in through
            // setWasPlayingBeforeOnPause.
            UiEvent.OnUiPaused,
            UiEvent.OnUiStopped -> Unit

            is UiEvent.OnProceedReplayEventPosition -> proceedReplayEventsPositionUseCase(event.position)
            is UiEvent.OnResetToReplayEventPosition -> resetReplayEventsToPositionUseCase(event.position)
            is UiEvent.OnHighlightProductClicked -> sendAction(Action.OpenProduct(event.product))
            UiEvent.OnShoppingBagClicked -> sendAction(Action.OpenShopping)
            // Opening the shopping list pauses the video and blocks Play until it closes.
            UiEvent.OnShoppingOpened -> {
                isShoppingOpen = true
                sendAction(Action.Pause)
            }

            // Closing sends CloseShopping first, then Play when the page is visible and auto play
            // is allowed, whatever the state before shopping opened.
            UiEvent.OnShoppingClosed -> {
                isShoppingOpen = false
                sendAction(Action.CloseShopping)
                if (isVisible && canAutoPlay()) sendAction(Action.Play)
            }

            is UiEvent.OnShoppingEvent -> logger.v("${event.playable.id} - Shopping event ${event.event}")
        }
    }

    fun onReplayEvent(event: ReplayEvent) {
        // The payload is built only to be written into the verbose log line.
        val payload = eventPayloadBuilder.build(streamable, playId)
        logger.v("${streamable.id} - Replay event $event at ${timeHelper.currentTime()} $payload")
    }

    private fun sendAction(action: Action) {
        // tryEmit never suspends, and its result is ignored, so an action that finds the buffer
        // full is dropped.
        _actionFlow.tryEmit(action)
    }

    private companion object {
        const val ACTION_BUFFER = 16
    }
}
