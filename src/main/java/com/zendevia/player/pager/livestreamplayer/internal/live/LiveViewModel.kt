/*
 * Keeps a live page's UI state and sends it one-off actions. onViewCreated starts collecting
 * status and product events once per view model and resends the shopping products each time.
 * onStart and onStopped pair up around the page being shown: they connect and disconnect the
 * channel, start and stop the player through actions, and start and stop the progress tracker. A
 * flag makes repeated calls to either do nothing. Status events and the entered state of a compact
 * story block lead to renderPage, which recomputes which parts show.
 */
package com.zendevia.player.pager.livestreamplayer.internal.live

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zendevia.analyticsevents.HostAppAnalyticsReporter
import com.zendevia.analyticsevents.VideoInfo
import com.zendevia.channelconn.LivestreamWebSocketController
import com.zendevia.channelconn.status.LivestreamStatusDataSource
import com.zendevia.channelconn.status.LivestreamStatusEvent
import com.zendevia.common.NetworkMonitor
import com.zendevia.common.feed.Streamable
import com.zendevia.common.livestream.LivestreamStreamer
import com.zendevia.common.product.Product
import com.zendevia.datatracking.EventTracker
import com.zendevia.feed.fullscreen.FullscreenStateHolder
import com.zendevia.livestream.LivestreamJoinChannelResult
import com.zendevia.player.common.AudioStateObservable
import com.zendevia.player.common.PlayerSharedViewModel
import com.zendevia.player.common.PlayerVersion
import com.zendevia.player.common.pip.PipObservable
import com.zendevia.player.common.storyblock.StoryBlockCompactStateProvider
import com.zendevia.player.common.storyblock.StoryBlockEnteredLivestreamController
import com.zendevia.player.common.storyblock.StoryBlockObservable
import com.zendevia.player.common.widget.poll.domain.usecase.ObservePollUseCase
import com.zendevia.player.common.widget.question.domain.usecase.ObserveQuestionUseCase
import com.zendevia.player.common.widget.subtitle.SubtitleHelper
import com.zendevia.player.pager.livestreamplayer.internal.eventtracking.LivestreamEventPayloadBuilder
import com.zendevia.player.pager.livestreamplayer.internal.eventtracking.LivestreamProgressTracker
import com.zendevia.player.pager.livestreamplayer.internal.live.streamer.domain.ActiveStreamersRepository
import com.zendevia.player.pager.livestreamplayer.internal.log.LivestreamLogger
import com.zendevia.player.pager.livestreamplayer.internal.utils.TimeHelper
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.domain.HighlightProductEventsRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.domain.SoldOutProductEventsRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.domain.UpdateProductEventsRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.username.domain.UsernameRepository
import com.zendevia.remotelogger.qos.QosReporter
import com.zendevia.shopping.ShoppingEvent
import com.zendevia.uikit.toPlayable
import com.zendevia.viewoptions.LogoConfig
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * A live livestream page: connects to the livestream's channel while shown, starts the livestream
 * player (muted in a compact story block until the viewer enters), follows the stream's status
 * (live, paused, ended), the active hosts and the product updates, and drives which parts of the
 * page show.
 */
internal class LiveViewModel(
    private val playerVersion: PlayerVersion,
    private val livestream: Streamable,
    private val videoInfo: VideoInfo,
    private val sharedViewModel: PlayerSharedViewModel,
    private val liveDataSource: LivestreamStatusDataSource,
    private val channelConnController: LivestreamWebSocketController,
    private val updateProductEventsRepository: UpdateProductEventsRepository,
    activeStreamersRepository: ActiveStreamersRepository,
    private val usernameRepository: UsernameRepository,
    private val soldOutProductEventsRepository: SoldOutProductEventsRepository,
    private val highlightProductEventsRepository: HighlightProductEventsRepository,
    private val logger: LivestreamLogger,
    private val eventTracker: EventTracker,
    private val eventPayloadBuilder: LivestreamEventPayloadBuilder,
    private val timeHelper: TimeHelper,
    private val appAnalyticsReporter: HostAppAnalyticsReporter,
    private val subtitleHelper: SubtitleHelper,
    private val storyBlockCompactStateProvider: StoryBlockCompactStateProvider,
    private val storyBlockObservable: StoryBlockObservable,
    private val fullscreenStateHolder: FullscreenStateHolder,
    private val storyBlockEnteredLivestreamController: StoryBlockEnteredLivestreamController,
    private val qosReporter: QosReporter,
    val audioStateObservable: AudioStateObservable,
    val pipObservable: PipObservable,
    private val logoConfig: LogoConfig,
    val embedInstanceId: String,
    private val playId: String,
    private val observePollUseCase: ObservePollUseCase,
    private val observeQuestionUseCase: ObserveQuestionUseCase,
    private val progressTracker: LivestreamProgressTracker,
    private val networkMonitor: NetworkMonitor,
) : ViewModel() {

    // The single state the page renders. Every change goes through update, copying only the flags
    // it touches.
    private val _uiState = MutableStateFlow(LiveUiState())
    val uiState: StateFlow<LiveUiState> = _uiState.asStateFlow()

    /**
     * Several actions may be sent at once (preparing the video and its shopping), so they are
     * buffered for the page rather than conflated.
     */
    private val _uiAction = MutableSharedFlow<LiveUiAction>(extraBufferCapacity = ACTION_BUFFER)
    // With no replay, an action sent while nothing collects is dropped, not kept for a later
    // collector.
    val uiAction: SharedFlow<LiveUiAction> = _uiAction

    // Eager sharing collects from creation and keeps the latest host list, starting from an empty
    // list.
    val activeStreamers: StateFlow<List<LivestreamStreamer>> = activeStreamersRepository.activeStreamersFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** Whether the sound was off when the story block left the screen, so it comes back the same. */
    var wasMutedBeforeDetached: Boolean = false

    // Starts as the livestream's own products and is replaced by each product update, so a
    // re-created view is prepared with the latest list.
    private var products: List<Product> = livestream.products
    // Pairs onStart with onStopped, so the connection and player start once per shown period.
    private var isStarted = false
    private var isStreaming = false
    // Kept so onStopped can cancel a connect that is still running.
    private var connectionJob: Job? = null
    // The collections live in viewModelScope and outlast the view, so this flag stops a re-created
    // view from launching them a second time.
    private var areEventsCollected = false

    // Read from the provider on each call, so it reflects the current story block state.
    fun isStoryBlockCompactView(): Boolean = storyBlockCompactStateProvider.isInCompactStoryBlockView

    /**
     * In a compact story block the viewer first sees the enter button; elsewhere, or once entered,
     * the full page shows.
     */
    private fun isEntered(): Boolean =
        !isStoryBlockCompactView() || storyBlockEnteredLivestreamController.isEntered(livestream.id)

    // tryEmit never suspends; when the buffer is full, it returns false and the action is lost.
    fun sendUiAction(action: LiveUiAction) {
        _uiAction.tryEmit(action)
    }

    fun onViewCreated() {
        if (!areEventsCollected) {
            areEventsCollected = true
            liveDataSource.statusEventFlow
                .onEach(::onStatusEvent)
                .launchIn(viewModelScope)
            updateProductEventsRepository.updateProductsEventsFlow
                .onEach { updated ->
                    products = updated
                    sendUiAction(LiveUiAction.UpdateShoppingProducts(updated))
                    renderPage()
                }
                .launchIn(viewModelScope)
        }
        // Sent on every view creation, so each new view receives the current products and layout.
        sendUiAction(LiveUiAction.PrepareShopping(products))
        renderPage()
    }

    // Without network, the error shows but isStarted stays true, so further onStart calls do
    // nothing until onStopped resets it.
    fun onStart() {
        if (isStarted) return
        isStarted = true
        if (!networkMonitor.isNetworkAvailable()) {
            _uiState.update { it.copy(isErrorVisible = true, isLoaderVisible = false) }
            return
        }
        // Connecting runs in its own job so onStopped can cancel it before disconnecting.
        connectionJob = viewModelScope.launch { channelConnController.connect() }
        _uiState.update { it.copy(isLoaderVisible = true, isErrorVisible = false) }
        // The player starts muted only in a compact story block that has not been entered. Outside
        // compact view, isEntered is always true, so the player starts with sound.
        startLivestreamPlayer(restartMuted = isStoryBlockCompactView() && !isEntered())
        // startTracking suspends, so it gets its own coroutine and does not hold up onStart.
        viewModelScope.launch { progressTracker.startTracking(livestream) }
    }

    // The steps run in order: stop progress, ask the page to stop the player, cancel any pending
    // connect, disconnect, then let the screen sleep.
    fun onStopped() {
        if (!isStarted) return
        isStarted = false
        isStreaming = false
        progressTracker.stopTracking()
        sendUiAction(LiveUiAction.StopLivestreamPlayer)
        connectionJob?.cancel()
        channelConnController.disconnect()
        _uiState.update { it.copy(keepScreenOn = false) }
    }

    /**
     * Asks the page to start the livestream player of the stream's provider.
     */
    fun startLivestreamPlayer(restartMuted: Boolean) {
        // The page picks the player from the provider info; restartMuted is passed on as
        // startMuted.
        sendUiAction(LiveUiAction.StartLivestreamPlayer(livestream.providerInfo, startMuted = restartMuted))
    }

    // Called by the page once playback begins: the loader and error hide, and the screen stays on
    // while streaming.
    fun onLivestreamStarted() {
        isStreaming = true
        logger.i("${livestream.id} - Livestream started")
        _uiState.update { it.copy(isLoaderVisible = false, isErrorVisible = false, keepScreenOn = true) }
        sharedViewModel.onEvent(PlayerSharedViewModel.UiEvent.VideoPagerLoaded)
    }

    // The join result is logged, and the error replaces the loader.
    fun onLivestreamStartFailed(result: LivestreamJoinChannelResult) {
        logger.e("${livestream.id} - Livestream could not start - $result")
        _uiState.update { it.copy(isLoaderVisible = false, isErrorVisible = true, keepScreenOn = false) }
    }

    suspend fun onTouchExplorationStateChanged(enabled: Boolean) {
        // With TalkBack the page must not scroll away under the reader.
        _uiState.update { it.copy(isSwipeAllowed = !enabled) }
    }

    // The livestream is marked entered first, so isEntered in renderPage sees it and the full page
    // shows with sound.
    fun onEnterLivestreamClicked() {
        storyBlockEnteredLivestreamController.onLivestreamEntered(livestream.id)
        if (isStoryBlockCompactView()) {
            sharedViewModel.onEvent(PlayerSharedViewModel.UiEvent.OnEnterLivestreamInCompactStoryBlock)
        }
        audioStateObservable.unMute()
        renderPage()
    }

    fun onMoreClicked() {
        sharedViewModel.onEvent(PlayerSharedViewModel.UiEvent.OnMoreClicked(livestream))
    }

    // The livestream is marked exited before closing, so a later compact view shows the enter
    // button again.
    fun onCloseClicked() {
        storyBlockEnteredLivestreamController.onLivestreamExited(livestream.id)
        sharedViewModel.onEvent(PlayerSharedViewModel.UiEvent.OnCloseClicked)
    }

    // The shared view model receives the current livestream as a playable, with this play's id.
    fun onNextClicked() {
        sharedViewModel.onEvent(PlayerSharedViewModel.UiEvent.OnNextClicked(livestream.toPlayable(), playId))
    }

    fun onPreviousClicked() {
        sharedViewModel.onEvent(PlayerSharedViewModel.UiEvent.OnPrevClicked(livestream.toPlayable(), playId))
    }

    // Shows the chat messages after a send even if renderPage hid them; the next renderPage sets
    // them again.
    fun onChatMessageSent() {
        _uiState.update { it.copy(isChatMessagesVisible = true) }
    }

    fun onChatInputFocusChanged(hasFocus: Boolean) {
        // While typing, the swipe to the next element is locked.
        sharedViewModel.onEvent(
            if (hasFocus) PlayerSharedViewModel.UiEvent.OnSwipeLockRequired else PlayerSharedViewModel.UiEvent.OnSwipeUnLockRequired
        )
    }

    fun onHeartSent() {
        logger.v("${livestream.id} - Heart sent at ${timeHelper.currentTime()}")
    }

    fun onHighlightedProductClicked(product: Product) {
        sendUiAction(LiveUiAction.ShowShoppingProductDetails(product))
    }

    fun onShoppingBagClicked() {
        sendUiAction(LiveUiAction.ShowShoppingOverlay)
    }

    fun onShoppingEvent(event: ShoppingEvent, streamable: Streamable) {
        logger.v("${streamable.id} - Shopping event $event")
    }

    // The widget reports its own visibility, and the state only mirrors it.
    fun onGiveawayVisibilityChanged(isVisible: Boolean) {
        _uiState.update { it.copy(isGiveawayVisible = isVisible) }
    }

    fun onPollVisibilityChanged(isVisible: Boolean) {
        _uiState.update { it.copy(isPollVisible = isVisible) }
    }

    fun onPollInteractionAnswered(selectedOption: String) {
        logger.v("${livestream.id} - Poll answered: $selectedOption")
    }

    fun onQuestionVisibilityChanged(isVisible: Boolean) {
        _uiState.update { it.copy(isQuestionVisible = isVisible) }
    }

    fun onQuestionInteractionAnswered() {
        logger.v("${livestream.id} - Question answered")
    }

    // Active re-renders the page, Paused only lets the screen sleep, and Idle shows the loader.
    // Completed and Replay end the live page the same way.
    private fun onStatusEvent(event: LivestreamStatusEvent) {
        when (event) {
            LivestreamStatusEvent.Active -> renderPage()
            LivestreamStatusEvent.Paused -> _uiState.update { it.copy(keepScreenOn = false) }
            LivestreamStatusEvent.Idle -> _uiState.update { it.copy(isLoaderVisible = true) }
            LivestreamStatusEvent.Completed,
            LivestreamStatusEvent.Replay -> {
                // The livestream is over: the player stops and the feed counts it as watched.
                sendUiAction(LiveUiAction.StopLivestreamPlayer)
                sharedViewModel.onEvent(PlayerSharedViewModel.UiEvent.OnLivestreamCompleted(livestream))
                _uiState.update { it.copy(keepScreenOn = false, isLoaderVisible = false) }
            }
        }
    }

    /**
     * The page's parts: in a compact story block before entering only the enter button shows;
     * otherwise the title, hosts' logo and the interactive parts do.
     */
    private fun renderPage() {
        // Examples: compact and not entered shows only the enter button; compact and entered shows
        // title, viewer count, share and bottom buttons but no chat, heart or products; outside
        // compact view everything shows, and the bag shows only if there are products. Once the
        // badge shows, it stays shown, since the old value is ORed in.
        val entered = isEntered()
        val compact = isStoryBlockCompactView()
        _uiState.update {
            it.copy(
                isEnterBtnVisible = !entered,
                isTitleVisible = entered,
                isViewerCountVisible = entered,
                isShareBtnVisible = entered,
                isHighlightedProductsVisible = entered && !compact,
                isHeartVisible = entered && !compact,
                isChatInputVisible = entered && !compact,
                isChatMessagesVisible = entered && !compact,
                isPinnedMessageVisible = entered && !compact,
                isShoppingBagVisible = entered && !compact && products.isNotEmpty(),
                isBottomButtonsVisible = entered,
                isBadgeVisible = logoConfig.showLogo || it.isBadgeVisible,
            )
        }
    }

    private companion object {
        /**
         * The number of actions that can wait for a slow collector before tryEmit starts dropping
         * them.
         */
        const val ACTION_BUFFER = 16
    }
}
