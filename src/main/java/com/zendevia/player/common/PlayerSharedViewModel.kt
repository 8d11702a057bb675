/*
 * Turns player UI events into Actions on a shared flow, toggles subtitles and live captions, and
 * reports video-finished and fullscreen analytics. init starts collectors on player-playing,
 * picture-in-picture and story-block fullscreen flows, and these also turn state changes into
 * Actions. Every Action is emitted from a coroutine in one main-thread scope, which destroy
 * cancels. Visible-element and first/last element ids are kept in state flows for the UI.
 * repeatMode is recomputed on each read from the feed resource, the autoplay flag and the element
 * count given to setFeedElementsSize.
 */
package com.zendevia.player.common

import com.zendevia.analyticsevents.VideoInfo
import com.zendevia.analyticsevents.player.VideoAnalyticsEvent
import com.zendevia.analyticsevents.player.VideoFinishedEvent
import com.zendevia.analyticsevents.toVideoInfo
import com.zendevia.common.feed.BeforeVideoAd
import com.zendevia.common.feed.BetweenVideoAd
import com.zendevia.common.feed.FeedElement
import com.zendevia.common.feed.FeedResource
import com.zendevia.common.feed.Livestream
import com.zendevia.common.feed.ShowroomLivestream
import com.zendevia.common.feed.Streamable
import com.zendevia.common.feed.Video
import com.zendevia.common.livestream.LivestreamProvider
import com.zendevia.common.livestream.LivestreamStatus
import com.zendevia.datatracking.EventTracker
import com.zendevia.datatracking.FeedResourceInfoProvider
import com.zendevia.datatracking.TrackingEvent
import com.zendevia.datatracking.internal.filters.EventFilterDataStore
import com.zendevia.di.GlobalDiScope
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.lazy.SynchronizedLazyImpl
import com.zendevia.error.FwErrorReporter
import com.zendevia.error.ads.AdsError
import com.zendevia.player.common.analytics.AnalyticsEventsMapper
import com.zendevia.player.common.analytics.VideoAnalystsReporter
import com.zendevia.player.common.analytics.VideoFinishedReporter
import com.zendevia.player.common.pip.PipObservable
import com.zendevia.player.common.storyblock.StoryBlockCompactStateProvider
import com.zendevia.player.common.storyblock.StoryBlockObservable
import com.zendevia.player.common.widget.subtitle.SubtitleHelper
import com.zendevia.player.player.state.StartEventStateContainer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Plays nothing itself: each player call goes through playerOrchestrator, and the element reported
 * as finished on pager close comes from playerFeedElementRepository.
 */
internal class PlayerSharedViewModel(
    private val feedResource: FeedResource,
    private val errorReporter: FwErrorReporter,
    private val eventTracker: EventTracker,
    private val playerOrchestrator: PlayerOrchestrator,
    private val playerFeedElementRepository: PlayerFeedElementRepository,
    private val autoPlayOnComplete: Boolean,
    private val enableAutoPauseInStoryBlock: Boolean,
    private val isPlayPauseButtonVisible: Boolean,
    private val storyBlockCompactStateProvider: StoryBlockCompactStateProvider,
    private val storyBlockObservable: StoryBlockObservable,
    private val pipObservable: PipObservable,
    private val videoFinishedReporter: VideoFinishedReporter,
    private val embedInstanceId: String,
    private val feedResourceInfoProvider: FeedResourceInfoProvider,
    private val analyticsEventsMapper: AnalyticsEventsMapper,
    private val videoAnalystsReporter: VideoAnalystsReporter,
    private val eventFilterDataStore: EventFilterDataStore,
    private val startEventStateContainer: StartEventStateContainer
) {
    /**
     * Written by setVisibleElement together with the visible id; it is a public var, so callers
     * can also set it directly.
     */
    var newestVisiblePlayable: Playable? = null
    /**
     * Read only by repeatMode and stays 0 until setFeedElementsSize is called, so the
     * single-element story-block rule cannot apply before then.
     */
    private var feedElementsSize = 0

    /**
     * SupervisorJob keeps one failing collector or emit from cancelling the rest, and
     * Dispatchers.Main runs collectors and emits on the main thread.
     */
    private val uiScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Has no replay and no buffer, so an Action sent while nothing collects actionFlow is dropped,
     * and emit suspends until the current subscribers take it.
     */
    private val _actionFlow = MutableSharedFlow<Action>()
    val actionFlow: SharedFlow<Action>
        get() = _actionFlow

    /**
     * Holds the id last passed to setVisibleElement; as a StateFlow it skips a value equal to the
     * current one.
     */
    private val _visibleElementId = MutableStateFlow("")
    /**
     * Starts with both ids empty until onUpdateFeedElementState runs.
     */
    private val _lastFeedItemFlow = MutableStateFlow(FeedElementState())

    // Resolved lazily from the global DI scope on first use
    private val subtitleHelper: SubtitleHelper by ParametersHolder().let { paramsHolder ->
        SynchronizedLazyImpl({
            val key = createKey("", SubtitleHelper::class.java)
            // A missing binding surfaces as IllegalStateException at the first subtitle or caption
            // click rather than at construction.
            GlobalDiScope.provide(key, paramsHolder) as SubtitleHelper?
                ?: throw IllegalStateException("No value found for type ${SubtitleHelper::class.java}")
        }, null)
    }

    /**
     * Remembers the previous fullscreen value so that only a fullscreen-to-compact change restarts
     * the livestream.
     */
    private var wasStoryBlockInFullscreen = false

    val lastFeedItemFlow: Flow<FeedElementState>
        get() = _lastFeedItemFlow

    /**
     * ONE if any of three conditions holds: single content, autoplay off, or exactly one element
     * inside a story block. Example: a playlist with autoPlayOnComplete true and 5 elements gives
     * NONE, and the same feed in a story block with 1 element gives ONE.
     */
    val repeatMode: RepeatMode
        get() =
            if (feedResource is FeedResource.SingleContent || !autoPlayOnComplete ||
                (feedElementsSize == 1 && storyBlockObservable.isStoryBlock())
            ) {
                RepeatMode.ONE
            } else {
                RepeatMode.NONE
            }

    val visibleElementId: StateFlow<String>
        get() = _visibleElementId

    fun setFeedElementsSize(count: Int) {
        feedElementsSize = count
    }

    /**
     * Call once. Each call adds another set of collectors to uiScope, and every set sends its own
     * Actions.
     */
    fun init() {
        // Each change of playing state yields UpdatePlayerStatus, with the content id and
        // compact-view flag read at that moment.
        playerOrchestrator.isCurrentPlayerPlayingFlow()
            .onEach { isPlaying ->
                sendAction(
                    Action.UpdatePlayerStatus(
                        isPlaying = isPlaying,
                        contentId = playerOrchestrator.getCurrentPlayerContentId(),
                        isStoryBlockCompactView = isStoryBlockCompactView()
                    )
                )
            }
            .launchIn(uiScope)

        // Entering picture-in-picture syncs the player position, while leaving it does nothing.
        pipObservable.isInPipModeStateFlow
            .onEach { isInPipMode -> if (isInPipMode) playerOrchestrator.syncPlayerPosition() }
            .launchIn(uiScope)

        // The flag is updated after the check, so within the check it still holds the previous
        // value. A true followed by false sends a muted restart, and any other sequence sends
        // nothing.
        storyBlockObservable.isStoryBlockFullScreenStateFlow()
            .onEach { isFullscreen ->
                if (!isFullscreen && wasStoryBlockInFullscreen) {
                    sendAction(Action.RestartLivestreamInCompactStoryblock(restartMuted = true))
                }
                wasStoryBlockInFullscreen = isFullscreen
            }.launchIn(uiScope)
    }

    /**
     * True only when all four hold: compact story-block view, auto-pause enabled, the element is a
     * Video, and the play/pause button is visible.
     */
    fun isStoryBlockAutoPause(feedElement: FeedElement) =
        isStoryBlockCompactView() && enableAutoPauseInStoryBlock && feedElement is Video && isPlayPauseButtonVisible

    /**
     * Most branches yield an Action, which the trailing let passes to sendAction. Branches that
     * return early send nothing there and either send on their own or send nothing. The subtitle
     * and caption handlers call back into onEvent with OnSubtitleOpened or OnSubtitleClosed, which
     * map to SubtitleOpen or SubtitleClose.
     */
    fun onEvent(event: UiEvent) {
        when (event) {
            is UiEvent.OnCaptionClicked -> {
                onCaptionClicked(event.feedElement)
                return
            }

            UiEvent.OnCloseClicked -> {
                // The player position is synced before Close is queued.
                playerOrchestrator.syncPlayerPosition()
                Action.Close
            }

            is UiEvent.OnMoreClicked -> Action.OpenMore(event.feedElement)

            is UiEvent.OnNextClicked -> Action.GotoNext
            is UiEvent.OnPrevClicked -> Action.GotoPrevious

            is UiEvent.OnShoppingClosed -> Action.ShoppingClose
            is UiEvent.OnShoppingOpened -> Action.ShoppingOpen

            is UiEvent.OnSubtitleClicked -> {
                onSubtitleClicked(event.feedElement)
                return
            }

            UiEvent.OnSwipeLockRequired -> Action.LockSwipe
            UiEvent.OnSwipeUnLockRequired -> Action.UnlockSwipe

            is UiEvent.OnVideoPlaybackEnded -> {
                // Completion is reported only for a non-null element, but VideoEnded is sent
                // either way.
                event.feedElement?.let { sendAnalyticEventVideoCompleted(getVideoInfo(it)) }
                Action.VideoEnded
            }

            is UiEvent.VideoPagerLoaded -> {
                Action.NewVideoStartedPlaying
            }

            is UiEvent.OnVideoFailedToLoad -> {
                // The failure goes to the UI as an Action and is also reported as an ads error
                // carrying the same element id.
                sendAction(Action.VideoFailedToLoad(feedElementId = event.feedElementId))
                errorReporter.report(AdsError.VideoLoadFailed(event.feedElementId))
                return
            }

            is UiEvent.OnFullScreenClicked -> {
                Action.NotifyFullScreenClicked
            }

            UiEvent.VideoPagerLoadingFailed -> Action.VideoFeedLoadingFailed
            UiEvent.OnPlayerPagerClosed -> {
                // Whatever element is current when the pager closes is reported as finished; if
                // there is none, only OnPlayerPagerClosed is sent.
                playerFeedElementRepository.getCurrentElement()?.let {
                    sendAnalyticEventVideoCompleted(getVideoInfo(it))
                }
                Action.OnPlayerPagerClosed
            }

            UiEvent.OnResumePlayer -> Action.ResumePlayer
            UiEvent.OnStartPlayer -> Action.StartPlayer
            UiEvent.OnEnterViewPort -> Action.EnterViewPort
            UiEvent.OnPausePlayer -> Action.PausePlayer
            UiEvent.OnSubtitleClosed -> Action.SubtitleClose
            UiEvent.OnSubtitleOpened -> Action.SubtitleOpen
            UiEvent.OnStoryBlockAttached -> Action.NotifyStoryBlockAttached
            UiEvent.OnStoryBlockDetached -> Action.NotifyStoryBlockDetached
            UiEvent.OnEnterLivestreamInCompactStoryBlock -> Action.OpenFullscreenStoryBlock
            is UiEvent.OnFeedPageChanged -> {
                // Reports the event's element as finished. A null element ends with nothing
                // reported, and no Action follows in either case.
                val feedElement = event.feedElement ?: return
                sendAnalyticEventVideoCompleted(getVideoInfo(feedElement))
                return
            }

            is UiEvent.OnLivestreamCompleted -> {
                sendAnalyticEventVideoCompleted(getVideoInfo(event.streamable))
                return
            }

            UiEvent.OnResumePlayerOnPiP -> Action.ResumePlayerOnPIP

            // Back press only syncs the player position and emits no Action.
            UiEvent.OnBackButtonPressed -> {
                playerOrchestrator.syncPlayerPosition()
                return
            }
        }.let {
            // Receives the Action chosen by whichever branch did not return early.
            sendAction(it)
        }
    }

    /**
     * tryEmit on a MutableStateFlow cannot fail. A missing element becomes an empty id, so first
     * "a" with no last element gives ("a", "").
     */
    fun onUpdateFeedElementState() {
        _lastFeedItemFlow.tryEmit(
            FeedElementState(
                firstFeedElementId = playerFeedElementRepository.getFirstFeedElement()?.id.orEmpty(),
                lastFeedElementId = playerFeedElementRepository.getLastFeedElement()?.id.orEmpty()
            )
        )
    }

    /**
     * The playable is assigned before the id changes, so a collector woken by the new id already
     * reads the matching playable.
     */
    fun setVisibleElement(elementId: String, playable: Playable?) {
        newestVisiblePlayable = playable
        _visibleElementId.value = elementId
    }

    private fun sendAction(action: Action) {
        // Emitting in a launched coroutine keeps callers from suspending. Once destroy cancels
        // uiScope, later launches emit nothing.
        uiScope.launch {
            _actionFlow.emit(action)
        }
    }

    /**
     * The number of subtitles picks the path. Several open the selection UI, one toggles it on or
     * off, and none closes subtitles.
     */
    private fun onSubtitleClicked(feedElement: FeedElement) {
        val videoSubtitles = when (feedElement) {
            is Video -> feedElement.videoSubtitles
            is Livestream -> feedElement.videoSubtitles
            is ShowroomLivestream -> feedElement.videoSubtitles
            is BeforeVideoAd -> feedElement.videoSubtitles
            // An ad between videos carries no subtitles.
            is BetweenVideoAd -> emptyList()
        }
        when {
            videoSubtitles.size > 1 -> {
                sendAction(Action.OpenSubtitleSelection(feedElement))
            }

            // Example: with one subtitle and subtitles currently off, the language is set to that
            // subtitle's locale, the player shows subtitles and SubtitleOpen is sent. Otherwise
            // the language is cleared, the player hides subtitles and SubtitleClose is sent.
            videoSubtitles.size == 1 -> {
                onEvent(
                    if (subtitleHelper.isCurrentSubtitleOff()) {
                        changeSubtitleLanguage(videoSubtitles.first().locale)
                        playerOrchestrator.getCurrentPlayer()
                            ?.changeSubtitleVisibility(isVisible = true)
                        UiEvent.OnSubtitleOpened
                    } else {
                        // Clearing the language reaches both the player and subtitleHelper, so the
                        // next isCurrentSubtitleOff check sees the change.
                        changeSubtitleLanguage("")
                        playerOrchestrator.getCurrentPlayer()
                            ?.changeSubtitleVisibility(isVisible = false)
                        UiEvent.OnSubtitleClosed
                    }
                )
            }

            else -> onEvent(UiEvent.OnSubtitleClosed)
        }
    }

    /**
     * Live captions are toggled in place. Any other element opens the caption selection UI
     * instead.
     */
    private fun onCaptionClicked(feedElement: FeedElement) {
        if (isLiveCaption(feedElement)) {
            // The new state is the negation of the stored one, and it is saved before the matching
            // open or close event is sent.
            val liveCaptionEnabled = !subtitleHelper.getLiveCaptionState()
            subtitleHelper.setCurrentLiveCaptionState(liveCaptionEnabled)
            onEvent(
                if (liveCaptionEnabled) {
                    UiEvent.OnSubtitleOpened
                } else {
                    UiEvent.OnSubtitleClosed
                }
            )
        } else {
            sendAction(Action.OpenCaptionSelection(feedElement))
        }
    }

    /**
     * Applies only to a Streamable from the AGORA provider whose status is not REPLAY, so a replay
     * goes to caption selection.
     */
    private fun isLiveCaption(feedElement: FeedElement) =
        feedElement is Streamable &&
            feedElement.providerInfo.name == LivestreamProvider.AGORA &&
            feedElement.status != LivestreamStatus.REPLAY

    private fun changeSubtitleLanguage(language: String) {
        // The player is updated only if one exists, but the helper always records the language, so
        // it persists when no player is current.
        playerOrchestrator.getCurrentPlayer()?.changeSubtitleLanguage(language = language)
        subtitleHelper.setCurrentSubtitleLanguage(language)
    }

    /**
     * Combines the element with the embed instance id and the feed type, channel and playlist read
     * from feedResourceInfoProvider at call time.
     */
    private fun getVideoInfo(
        feedElement: FeedElement
    ): VideoInfo {
        val playlistId = feedResourceInfoProvider.playlistId
        val channelId = feedResourceInfoProvider.channelId

        return feedElement.toVideoInfo(
            embedInstanceId = embedInstanceId,
            feedType = feedResourceInfoProvider.feedType,
            channelId = channelId,
            playlistId = playlistId
        )
    }

    /**
     * Every completion path in onEvent passes through here, so each reports exactly one
     * VideoFinishedEvent.
     */
    private fun sendAnalyticEventVideoCompleted(videoInfo: VideoInfo) {
        videoFinishedReporter.report(VideoFinishedEvent(videoInfo))
    }

    private fun isStoryBlockCompactView() =
        storyBlockCompactStateProvider.isInCompactStoryBlockView

    /**
     * A null playable tracks nothing. Otherwise a visitor event is tracked, and an analytics event
     * is reported only if the mapper returns one.
     */
    fun trackCloseFullScreenEvent(playable: Playable?, playId: String) {
        if (playable == null) {
            return
        }
        eventTracker.track(TrackingEvent.VisitorEvent.OnVideoGoneFullScreen(playable, playId))

        analyticsEventsMapper.mapVideoAnalyticsEvent(
            eventType = VideoAnalyticsEvent.OnClickToQuitFullScreen::class,
            playable = playable
        )?.also { videoAnalystsReporter.report(it) }
    }

    /**
     * Mirrors trackCloseFullScreenEvent with the enter-fullscreen visitor and analytics events.
     */
    fun trackEnterFullScreenEvent(playable: Playable?, playId: String) {
        if (playable == null) {
            return
        }
        eventTracker.track(TrackingEvent.VisitorEvent.OnVideoEnterFullScreen(playable, playId))

        analyticsEventsMapper.mapVideoAnalyticsEvent(
            eventType = VideoAnalyticsEvent.OnClickToFullScreen::class,
            playable = playable
        )?.also { videoAnalystsReporter.report(it) }
    }

    /**
     * Releases the analytics reporter and the filter and start-event stores, then cancels uiScope,
     * which stops the init collectors and any pending emits.
     */
    fun destroy() {
        videoAnalystsReporter.clear()
        eventFilterDataStore.releaseAll()
        startEventStateContainer.releaseAll()
        uiScope.cancel()
    }

    /**
     * Both ids default to empty, which is also what missing first or last elements produce.
     */
    data class FeedElementState(
        val firstFeedElementId: String = "",
        val lastFeedElementId: String = ""
    )

    /**
     * Sealed, so collectors of actionFlow can match every Action exhaustively.
     */
    sealed interface Action {
        object GotoNext : Action
        object GotoPrevious : Action
        object EnterViewPort : Action

        data class OpenMore(val feedElement: FeedElement) : Action

        data class OpenCaptionSelection(val feedElement: FeedElement) : Action

        data class OpenSubtitleSelection(val feedElement: FeedElement) : Action

        data class VideoFailedToLoad(val feedElementId: String) : Action

        object ShoppingOpen : Action
        object ShoppingClose : Action
        object LockSwipe : Action
        object UnlockSwipe : Action
        object VideoEnded : Action
        object VideoFeedLoadingFailed : Action
        object OnPlayerPagerClosed : Action
        object NewVideoStartedPlaying : Action
        object ResumePlayer : Action
        object PausePlayer : Action
        object Close : Action
        object StartPlayer : Action
        object SubtitleOpen : Action
        object SubtitleClose : Action
        object NotifyStoryBlockAttached : Action
        object NotifyStoryBlockDetached : Action

        object OpenFullscreenStoryBlock : Action

        data class UpdatePlayerStatus(
            val isPlaying: Boolean,
            val contentId: String,
            val isStoryBlockCompactView: Boolean
        ) : Action

        data class RestartLivestreamInCompactStoryblock(val restartMuted: Boolean = false) : Action

        object ResumePlayerOnPIP : Action

        data class NotifyStoryBlockFullscreenChanged(val isFullscreen: Boolean) : Action

        object NotifyFullScreenClicked : Action
    }

    /**
     * OnVideoPlaybackEnded, OnFeedPageChanged and OnLivestreamCompleted are plain classes, so two
     * instances with the same element are not equal.
     */
    sealed interface UiEvent {
        object VideoPagerLoaded : UiEvent
        object VideoPagerLoadingFailed : UiEvent
        object OnStartPlayer : UiEvent
        object OnEnterViewPort : UiEvent
        object OnResumePlayer : UiEvent
        object OnPausePlayer : UiEvent
        object OnShoppingOpened : UiEvent
        object OnShoppingClosed : UiEvent
        object OnSwipeLockRequired : UiEvent
        object OnSwipeUnLockRequired : UiEvent
        object OnCloseClicked : UiEvent
        object OnFullScreenClicked : UiEvent
        object OnPlayerPagerClosed : UiEvent
        object OnBackButtonPressed : UiEvent
        object OnStoryBlockAttached : UiEvent
        object OnStoryBlockDetached : UiEvent
        object OnEnterLivestreamInCompactStoryBlock : UiEvent

        object OnSubtitleOpened : UiEvent
        object OnSubtitleClosed : UiEvent

        object OnResumePlayerOnPiP : UiEvent

        data class OnVideoFailedToLoad(val feedElementId: String) : UiEvent
        data class OnMoreClicked(val feedElement: FeedElement) : UiEvent
        data class OnSubtitleClicked(val feedElement: FeedElement) : UiEvent
        data class OnCaptionClicked(val feedElement: FeedElement) : UiEvent
        class OnVideoPlaybackEnded(val feedElement: FeedElement?) : UiEvent
        data class OnNextClicked(val playable: Playable?, val playId: String) : UiEvent
        data class OnPrevClicked(val playable: Playable?, val playId: String) : UiEvent
        class OnFeedPageChanged(val feedElement: FeedElement?) : UiEvent
        class OnLivestreamCompleted(val streamable: Streamable) : UiEvent
    }
}
