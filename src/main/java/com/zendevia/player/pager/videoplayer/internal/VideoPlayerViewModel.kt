/*
 * Turns a video page's lifecycle, visibility and overlay events into player commands, emitted as
 * Action values on a shared flow that the view collects. Gating relies on three pieces of state:
 * the page's last known visibility, a local shopping-open flag and the more-options helper's
 * visibility. Poll and question answers are only sent to the event tracker. onViewCreated emits
 * Prepare with playWhenReady false.
 */
package com.zendevia.player.pager.videoplayer.internal

import androidx.lifecycle.viewModelScope
import com.zendevia.common.feed.FeedElement
import com.zendevia.common.feed.Video
import com.zendevia.datatracking.EventTracker
import com.zendevia.datatracking.TrackingEvent
import com.zendevia.player.common.Playable
import com.zendevia.player.common.PlayerFeedElementRepository
import com.zendevia.player.common.storyblock.StoryBlockCompactStateProvider
import com.zendevia.player.common.storyblock.StoryBlockObservable
import com.zendevia.player.common.videoPlayer.AutoPlayVideoViewModel
import com.zendevia.player.common.widget.more.MoreOptionsViewHelper
import com.zendevia.uikit.toPlayable
import com.google.common.annotations.VisibleForTesting
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

internal class VideoPlayerViewModel(
    private val playId: String,
    private val videoId: String,
    private val moreOptionsViewHelper: MoreOptionsViewHelper,
    private val storyBlockCompactStateProvider: StoryBlockCompactStateProvider,
    private val storyBlockObservable: StoryBlockObservable,
    private val playerFeedElementRepository: PlayerFeedElementRepository,
    private val eventTracker: EventTracker,
    val enableAutoPlayInStoryBlock: Boolean,
    private val enableAutoPauseInStoryBlock: Boolean,
    private val isPlayPauseButtonVisible: Boolean,
) : AutoPlayVideoViewModel(storyBlockObservable, storyBlockCompactStateProvider, enableAutoPlayInStoryBlock) {

    private var isShoppingOpen: Boolean = false

    /**
     * Created with no replay and no buffer, so an action emitted while nothing collects is
     * dropped, not kept for a later collector.
     */
    private val _actionsFlow = MutableSharedFlow<Action>()
    val actionsFlow: SharedFlow<Action> = _actionsFlow

    /**
     * Read once at construction; if null, the two tracking methods do nothing.
     */
    private val video: FeedElement? = playerFeedElementRepository.getFeedElementById(videoId)

    /**
     * Starts false, so question-overlay events are ignored until the first visible report.
     */
    @VisibleForTesting
    val latestVisibilityState = AtomicBoolean(false)

    /**
     * True only when all three conditions hold, for example a compact story block with auto-pause
     * on but no play/pause button gives false.
     */
    fun isStoryBlockAutoPause() =
        storyBlockCompactStateProvider.isInCompactStoryBlockView && enableAutoPauseInStoryBlock && isPlayPauseButtonVisible

    fun onPollAnswered(selectedOption: String) {
        video?.let {
            eventTracker.track(TrackingEvent.Interactions.SubmitPollResponse(playable = it.toPlayable(), playId = playId, responseId = selectedOption))
        }
    }

    fun onQuestionInteractionAnswered() {
        video?.let {
            eventTracker.track(TrackingEvent.Interactions.SubmitQuestionResponse(playable = it.toPlayable(), playId = playId))
        }
    }

    fun onQuestionOpened(isOpen: Boolean) {
        // A hidden page receives no Pause or Resume from the question overlay.
        if (!latestVisibilityState.get()) return
        sendAction(
            if (isOpen) {
                Action.Pause
            } else {
                Action.Resume
            },
        )
    }

    /**
     * lastPlayingState defaults to the base class's wasPlayingBeforeOnPause. Resume is sent only
     * when all five checks pass; for example, visible but with shopping open sends nothing.
     */
    fun onResumed(
        isVisible: Boolean,
        lastPlayingState: Boolean = wasPlayingBeforeOnPause,
    ) {
        if (isVisible &&
            !isShoppingOpen &&
            !moreOptionsViewHelper.isVisible() &&
            shouldResumeIfStoryBlock() &&
            lastPlayingState
        ) {
            sendAction(Action.Resume)
        }
    }

    fun onShoppingClosed() {
        isShoppingOpen = false
    }

    fun onShoppingOpen() {
        isShoppingOpen = true
    }

    fun onViewCreated() {
        // Reads the repository again instead of using the cached video, and throws
        // IllegalArgumentException if the element is missing or not a Video.
        val videoFeedElement = playerFeedElementRepository.getFeedElementById(videoId) as? Video
            ?: throw IllegalArgumentException("Feed element not a video")

        sendAction(
            Action.Prepare(
                videoFeedElement.toPlayable(),
                playWhenReady = false,
            ),
        )
    }

    fun onVisibilityChanged(isVisible: Boolean) {
        // Repeated reports of the same visibility are ignored, so Start or Pause is not emitted
        // twice.
        if (latestVisibilityState.get() == isVisible) return
        latestVisibilityState.set(isVisible)

        if (isVisible) {
            // Outside a compact story block a visible page always starts. Inside one, it starts
            // only if the base class allows auto-play.
            if (!storyBlockCompactStateProvider.isInCompactStoryBlockView || shouldAutoPlayIfInStoryCompactMode()) {
                sendAction(Action.Start)
            }
        } else {
            // Pause the hidden video and rewind it to the beginning.
            sendAction(Action.Pause)
            sendAction(Action.SeekTo(0L))
        }

        // Sent on every real change, both to visible and to hidden.
        sendAction(Action.ReportVisibilityToCta(isVisible))
    }

    private fun sendAction(action: Action) {
        // Each action is emitted in its own coroutine on viewModelScope, so callers never suspend.
        viewModelScope.launch {
            _actionsFlow.emit(action)
        }
    }

    interface Action {
        data class Prepare(val playable: Playable, val playWhenReady: Boolean = false) : Action
        object Start : Action
        object Pause : Action
        object Resume : Action
        data class SeekTo(val position: Long) : Action
        data class ReportVisibilityToCta(val isVisible: Boolean) : Action
    }
}
