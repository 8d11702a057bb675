/*
 * Hosts one livestream feed element: it builds its chat, poll, question, giveaway, shopping and
 * title-bar widgets, then renders the LiveViewModel's state and carries out the actions it emits.
 * Dependencies come lazily from a DI scope built from the streamable id, so streamableId must be
 * read from the arguments in onCreate before any injected property is touched. A
 * StartLivestreamPlayer action runs a coroutine that obtains a player from the PlayerOrchestrator,
 * initializes it, places its view, joins the channel and reports the join outcome back to the view
 * model. StopLivestreamPlayer and onDestroyView tear the player down. When the scope has no parent
 * scope, the lifecycle callbacks skip all of this setup.
 */
package com.zendevia.player.pager.livestreamplayer.live

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.zendevia.common.PlayerMode
import com.zendevia.common.feed.ShowroomLivestream
import com.zendevia.common.feed.Streamable
import com.zendevia.common.isTalkbackEnabled
import com.zendevia.common.livestream.LivestreamProvider
import com.zendevia.common.livestream.LivestreamProviderInfo
import com.zendevia.common.openUrl
import com.zendevia.common.toggleKeepScreenOn
import com.zendevia.datatracking.EventTracker
import com.zendevia.datatracking.TrackingEvent
import com.zendevia.di.android.ScopeAwareFragment
import com.zendevia.di.android.lazyInject
import com.zendevia.di.android.lazyViewModel
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.DiScope
import com.zendevia.error.FwErrorReporter
import com.zendevia.error.livestream.LivestreamError
import com.zendevia.livestream.LivestreamInitializationResult
import com.zendevia.livestream.LivestreamJoinChannelResult
import com.zendevia.livestream.LivestreamLeaveChannelResult
import com.zendevia.livestream.LivestreamMultihostController
import com.zendevia.livestream.LivestreamPlayer
import com.zendevia.livestream.LivestreamPlayerFactoryResult
import com.zendevia.livestream.LivestreamStateObservable
import com.zendevia.logger.LogTarget
import com.zendevia.player.common.AudioStateObservable
import com.zendevia.player.common.PlayerOrchestrator
import com.zendevia.player.common.PlayerSharedViewModel
import com.zendevia.player.common.PlayerVersion
import com.zendevia.player.common.makeFitMode
import com.zendevia.player.common.makeFullScreen
import com.zendevia.player.common.layoutManager.PreviousNextVideoLayoutManager
import com.zendevia.player.common.storyblock.StoryBlockCompactStateProvider
import com.zendevia.player.common.widget.close.CloseView
import com.zendevia.player.common.widget.livebadge.LiveBadgeView
import com.zendevia.player.common.widget.subtitle.SubtitleHelper
import com.zendevia.player.pager.livestreamplayer.databinding.FwLivestreamPlayerFragmentLiveV2Binding
import com.zendevia.player.pager.livestreamplayer.internal.live.LiveUiAction
import com.zendevia.player.pager.livestreamplayer.internal.live.LiveUiState
import com.zendevia.player.pager.livestreamplayer.internal.live.LiveViewModel
import com.zendevia.player.pager.livestreamplayer.internal.live.livestreamLiveScope
import com.zendevia.player.pager.livestreamplayer.internal.log.LivestreamLogger
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.presentation.messages.ChatMessageViewV2
import com.zendevia.player.pager.livestreamplayer.internal.widget.heart.presentation.HeartViewV2
import com.zendevia.shopping.ShoppingEvent
import com.zendevia.uikit.toPlayable
import com.zendevia.uikit.util.KeyboardUtils
import com.zendevia.utility.setOnSingleClick
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The previous/next arrow callbacks only forward to the view model, and the layout manager is
 * given this fragment as its click listener.
 */
internal class LiveFragmentV2 : ScopeAwareFragment(), PreviousNextVideoLayoutManager.OnPreviousNextVideoClickListener {

    /**
     * Non-null only between onCreateView and onDestroyView; binding throws through !! if it is
     * read outside that window.
     */
    private var _binding: FwLivestreamPlayerFragmentLiveV2Binding? = null
    internal val binding: FwLivestreamPlayerFragmentLiveV2Binding get() = _binding!!
    private val livestreamPlayerView get() = binding.livestreamPlayerView
    private val shoppingOverlay get() = binding.shoppingOverlay
    private val subtitleToggle get() = binding.titleBar.subtitleToggle

    /**
     * Assigned from the fragment arguments in onCreate; the scope, and so every injected property
     * below, is built from it.
     */
    private lateinit var streamableId: String

    /* region variables resolved from DI */

    override val scope: DiScope by lazy { livestreamLiveScope(streamableId, PlayerVersion.V2) }
    /**
     * Each lazyInject property resolves from scope on first access, so none may be read before
     * onCreate has set streamableId.
     */
    private val embedInstanceId by lazyInject<String>("embedInstanceId")
    private val streamable by lazyInject<Streamable>()
    private val viewModel by lazyViewModel<LiveViewModel>()
    private val playerSharedViewModel: PlayerSharedViewModel by lazyInject()
    private val playerOrchestrator: PlayerOrchestrator by lazyInject()
    private val isMuteButtonVisible by lazyInject<Boolean>("MUTE_BUTTON_VISIBILITY_QUALIFIER")
    private val isShowCaption by lazyInject<Boolean>("PLAYER_SHOW_CAPTION")
    private val showSubtitle by lazyInject<Boolean>("PLAYER_SHOW_SUBTITLE_QUALIFIER")
    private val isShowMoreButton by lazyInject<Boolean>("PLAYER_SHOW_MORE_BUTTON")
    private val playerMode by lazyInject<PlayerMode>()
    private val eventTracker by lazyInject<EventTracker>()
    private val logger by lazyInject<LivestreamLogger>()
    private val errorReporter by lazyInject<FwErrorReporter>()
    private val subtitleHelper by lazyInject<SubtitleHelper>()
    private val playId by lazyInject<String>("playId")

    /* endregion */

    /* region variables */

    private var livestreamPlayer: LivestreamPlayer? = null
    /**
     * Runs the startup sequence in the fragment's lifecycleScope. It is cancelled before each
     * restart, on stop and in onDestroyView, so only one startup runs at a time.
     */
    private var playerJob: Job? = null
    /**
     * Launched in the view lifecycle scope, so transcription collection also ends when the view is
     * destroyed, even if stopLivestreamPlayer never cancels it.
     */
    private var transcriptionJob: Job? = null
    private var keyboardUtils: KeyboardUtils? = null
    /**
     * Created in initViews; the lastFeedItemFlow collector reaches it through a safe call.
     */
    internal var previousNextVideoLayoutManager: PreviousNextVideoLayoutManager? = null

    /**
     * Created disabled, so back presses go elsewhere until the shopping overlay is shown or
     * product details are opened. Dismissing the overlay disables it again.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            shoppingOverlay.backButtonPressed()
        }
    }
    private val audioStateObservable by lazyInject<AudioStateObservable>()
    private val storyBlockCompactStateProvider: StoryBlockCompactStateProvider by lazyInject()

    /**
     * Registered in onCreate and removed in onDetach. The new touch-exploration state is passed to
     * the view model from a coroutine, because the handler is a suspend call.
     */
    private val accessibilityStateChangeListener = AccessibilityManager.TouchExplorationStateChangeListener { enabled ->
        lifecycleScope.launch { viewModel.onTouchExplorationStateChanged(enabled) }
    }

    /* endregion */

    /* region Livestream logic */

    private suspend fun getLivestreamPlayer(newProviderInfo: LivestreamProviderInfo) {
        // The existing player is reused, and newProviderInfo is ignored until onDestroyView or stopLivestreamPlayer
        // clears the reference. Every failure branch below leaves livestreamPlayer null, so the
        // caller stops there.
        if (livestreamPlayer != null) return
        // The orchestrator receives the element id, the provider info and the possibly null
        // playback URL, and returns a sealed result instead of throwing.
        val livestreamPlayerFactoryResult = playerOrchestrator.getLivestreamPlayer(
            elementId = streamable.id,
            providerInfo = newProviderInfo,
            playbackUrl = streamable.playbackUrl
        )
        when (livestreamPlayerFactoryResult) {
            is LivestreamPlayerFactoryResult.Success -> {
                livestreamPlayer = livestreamPlayerFactoryResult.livestreamPlayer
            }
            // Only a missing module is reported to the error reporter and logged externally; it
            // leaves livestreamPlayer null.
            LivestreamPlayerFactoryResult.Error.MissingModule -> {
                errorReporter.report(LivestreamError.MissingLivestreamInitializer)
                logger.e(message = "Livestream module is missing!", LogTarget.EXTERNAL)
            }
            // These failures are only logged as warnings, and the reference stays null, so
            // startLivestreamPlayer returns right after this call.
            LivestreamPlayerFactoryResult.Error.UnknownPayload,
            LivestreamPlayerFactoryResult.Error.InvalidPlaybackUrl,
            LivestreamPlayerFactoryResult.Error.InvalidPayload,
            LivestreamPlayerFactoryResult.Error.FetchSettingsError -> {
                logger.w("Error initializing livestream! $livestreamPlayerFactoryResult")
            }
        }
    }

    /**
     * Returns nothing, so startLivestreamPlayer goes on to bind the mute toggle and join the
     * channel whatever happens here. Only Success puts a view on screen.
     */
    private fun initLivestreamPlayer(livestreamPlayer: LivestreamPlayer) {
        when (val initializationResult = livestreamPlayer.initialize(playerMode)) {
            is LivestreamInitializationResult.Success -> {
                setupLivestreamPlayerView(initializationResult.livestreamView)
            }
            LivestreamInitializationResult.Error.WrongState -> logger.w("Wrong Livestream state!")
            is LivestreamInitializationResult.Error.EngineFailed -> {
                errorReporter.report(LivestreamError.EngineFailed)
                logger.e(message = "Livestream engine initialization failed!", LogTarget.EXTERNAL)
            }
        }
    }

    /**
     * Places the engine-provided view into the player view and reveals it. debugText defaults to
     * null, so callers that omit it pass null to setDebugText.
     */
    private fun setupLivestreamPlayerView(
        livestreamScene: View,
        debugText: String? = null
    ) = with(livestreamPlayerView) {
        hideProgress()
        addToScene(livestreamScene)
        setDebugText(debugText)
        visibility = View.VISIBLE

        // Fit mode keeps the player inside the container's rounded outline, and every other mode
        // stretches the container full screen. setPlayerMode later switches between the two when
        // picture-in-picture changes.
        if (playerMode == PlayerMode.FIT_MODE) {
            binding.container.clipToOutline = true
        } else {
            binding.container.makeFullScreen()
        }
    }

    private fun startLivestreamPlayer(providerInfo: LivestreamProviderInfo) {
        // Cancelling first means a repeated StartLivestreamPlayer action replaces the pending
        // startup instead of running a second one beside it.
        playerJob?.cancel()
        playerJob = lifecycleScope.launch {
            getLivestreamPlayer(providerInfo)

            // Re-reads the property after the fetch: a null here means the factory failed, and the
            // local val keeps a stable reference for the rest of the coroutine.
            val livestreamPlayer = livestreamPlayer ?: return@launch
            // We already started streaming / initializing
            if (livestreamPlayer.isStreaming || livestreamPlayer.isInitializing) return@launch

            // Some players need a playback URL. With none present this reports the error and stops
            // before anything is initialized or joined.
            if (livestreamPlayer.isPlaybackUrlValidationRequired && streamable.playbackUrl == null) {
                logger.e(message = "Invalid Livestream playback url!", LogTarget.EXTERNAL)
                errorReporter.report(LivestreamError.InvalidPlaybackUrl)
                return@launch
            }

            // The close view is bound to the player's state before initialize runs, so it observes
            // the transitions that initialization causes.
            initCloseView(livestreamPlayer)
            initLivestreamPlayer(livestreamPlayer)
            (livestreamPlayer as? LivestreamMultihostController)?.updateActiveStreamers(viewModel.activeStreamers.value)

            // The transcription job is kept so that stopLivestreamPlayer can cancel it separately
            // from the player job.
            transcriptionJob = viewLifecycleOwner.lifecycleScope.launch { livestreamPlayer.collectTranscription() }

            // The mute toggle is bound to this player and to the shared audio state. When
            // startMuted was set, handleUiAction has already muted that audio state.
            binding.titleBar.muteToggle.init(
                livestreamPlayer,
                streamable.toPlayable(),
                audioStateObservable
            )

            // All three join errors are handed to the view model with the concrete result, and
            // only Success counts as the livestream having started.
            when (val joinChannelResult = livestreamPlayer.joinChannel()) {
                LivestreamJoinChannelResult.Error.AlreadyJoined,
                LivestreamJoinChannelResult.Error.ErrorJoining,
                LivestreamJoinChannelResult.Error.WrongState -> {
                    viewModel.onLivestreamStartFailed(joinChannelResult)
                }
                is LivestreamJoinChannelResult.Success -> {
                    viewModel.onLivestreamStarted()
                }
            }
        }
    }

    /**
     * Cancelling the startup job first stops a half-finished start from joining after teardown has
     * begun.
     */
    private fun stopLivestreamPlayer() {
        playerJob?.cancel()
        val livestreamPlayer = livestreamPlayer ?: return
        // A player that was never initialized is left in place together with its transcription
        // job, so a later start reuses it through getLivestreamPlayer.
        if (!livestreamPlayer.isInitialized) return

        // The scene is cleared and the player destroyed only when leaving succeeds or no channel
        // was joined. WrongState skips both, yet the reference is still dropped below.
        when (livestreamPlayer.leaveChannel()) {
            LivestreamLeaveChannelResult.Success,
            LivestreamLeaveChannelResult.Error.NotJoined -> {
                livestreamPlayerView.clearScene()
                livestreamPlayer.destroy()
            }
            LivestreamLeaveChannelResult.Error.WrongState -> Unit
        }

        transcriptionJob?.cancel()
        transcriptionJob = null
        // Dropping the reference lets the next StartLivestreamPlayer fetch a new player from the
        // orchestrator.
        this.livestreamPlayer = null
    }

    /* endregion */

    /* region initialization methods */

    private fun initTitleBar(binding: FwLivestreamPlayerFragmentLiveV2Binding) = with(binding.titleBar) {
        // The mute and more buttons use GONE and free their space, while a hidden title uses
        // INVISIBLE and keeps its place in the layout.
        muteToggle.visibility = if (isMuteButtonVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }

        title.visibility = if (isShowCaption) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
        title.setTitle(streamable.caption)

        more.visibility = if (isShowMoreButton) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Starts without the badge on the logo; renderUiState re-inits it with the badge whenever
        // the live badge is hidden.
        more.init(streamable.logo, showLogoWithBadge = false)

        more.setOnClickListener { viewModel.onMoreClicked() }

        liveBadge.setBadgeType(LiveBadgeView.BadgeType.Live)
        viewerCount.init()
        subtitleToggle.init(subtitleHelper.getLiveCaptionState())
        // Needs both the injected subtitle flag and the AGORA provider. For example, with the flag
        // on but another provider, the toggle is GONE.
        subtitleToggle.visibility = if (showSubtitle && streamable.providerInfo.name == LivestreamProvider.AGORA) {
            View.VISIBLE
        } else {
            View.GONE
        }
        subtitleToggle.setOnClickListener {
            // Clicks go to the shared view model, which answers through the SubtitleOpen and
            // SubtitleClose actions handled in handleUiAction.
            playerSharedViewModel.onEvent(PlayerSharedViewModel.UiEvent.OnCaptionClicked(streamable))
        }

        // Reverse mute and subtitle buttons order
        reverseAudioControls(binding)
    }

    private fun initAnnouncement(binding: FwLivestreamPlayerFragmentLiveV2Binding) {
        binding.announcement.init()
    }

    /**
     * Called from startLivestreamPlayer rather than initViews, because the close view needs the
     * player as its state listener.
     */
    private fun initCloseView(livestreamStateObservable: LivestreamStateObservable) {
        binding.titleBar.close.init(
            onCloseClickListener = { viewModel.onCloseClicked() },
            onFullscreenClickListener = {
                playerSharedViewModel.onEvent(PlayerSharedViewModel.UiEvent.OnFullScreenClicked)
            },
            playbackSource = CloseView.PlaybackSource.Livestream(
                stateListener = livestreamStateObservable
            )
        )
    }

    private fun initChatComponents(binding: FwLivestreamPlayerFragmentLiveV2Binding) {
        // Chat, heart, products, poll, question, giveaway, PiP container and tap-to-close keyboard
        // handling are all skipped in the compact story block view.
        if (isInCompactStoryBlockView()) return
        // Plain messages and emojis report the same view-model event.
        binding.chatInput.init(
            onMessageSent = { viewModel.onChatMessageSent() },
            onEmojiSent = { viewModel.onChatMessageSent() }
        )

        binding.messageListView.init()

        binding.chatInput.setOnFocusChangeListener { hasFocus ->
            viewModel.onChatInputFocusChanged(hasFocus)
        }

        binding.pinnedMessage.init()
    }

    private fun initChatMessageView() {
        if (isInCompactStoryBlockView()) return
        // Only expansion is handled: the touch catcher is shown so that the next tap outside
        // collapses the list again.
        val listener = object : ChatMessageViewV2.ChatMessageUiStateChangeListener {
            override fun onExpandedStateChanged(isExpanded: Boolean) {
                if (isExpanded) binding.keyboardTouchCatcher.isVisible = true
            }
        }
        binding.messageListView.onChatMessageStateChangeListener = listener
    }

    private fun initEnterLivestreamView(
        binding: FwLivestreamPlayerFragmentLiveV2Binding,
        isUnlocked: Boolean = false
    ) {
        // For a showroom stream that needs an access code, the enter button gets no click handler
        // until the gateway reports an unlock and calls this again with isUnlocked set to true.
        if (streamable is ShowroomLivestream && (streamable as ShowroomLivestream).requiresAccessCode && isUnlocked.not()) return
        binding.btnEnterLivestream.init { viewModel.onEnterLivestreamClicked() }
    }

    private fun initGiveawayView(binding: FwLivestreamPlayerFragmentLiveV2Binding) {
        if (isInCompactStoryBlockView()) return
        // When the giveaway becomes visible it leaves the top barrier and is pinned to the
        // parent's top and bottom. When it hides, it rejoins the barrier and sits above
        // bottomContainer. The poll and question views follow the same pattern.
        val giveawayOnVisibleChanged: (isVisible: Boolean) -> Unit = { visible ->
            with(binding) {
                ConstraintSet().apply {
                    clone(pipAwareContainer)
                    val topBarrierConstrainedViews =
                        getReferencedIds(topBarrier.id).toMutableSet()
                    if (visible) {
                        topBarrierConstrainedViews.remove(giveawayView.id)
                        setReferencedIds(
                            topBarrier.id,
                            *topBarrierConstrainedViews.toIntArray()
                        )
                        clear(giveawayView.id, ConstraintSet.TOP)
                        clear(giveawayView.id, ConstraintSet.BOTTOM)
                        connect(giveawayView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                        connect(giveawayView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                    } else {
                        topBarrierConstrainedViews.add(giveawayView.id)
                        setReferencedIds(
                            topBarrier.id,
                            *topBarrierConstrainedViews.toIntArray()
                        )
                        clear(giveawayView.id, ConstraintSet.TOP)
                        clear(giveawayView.id, ConstraintSet.BOTTOM)
                        connect(giveawayView.id, ConstraintSet.BOTTOM, bottomContainer.id, ConstraintSet.TOP)
                    }
                    // Applying to pipAwareContainer relays out its children with the changed
                    // barrier and constraints.
                    applyTo(pipAwareContainer)
                }
            }
        }
        binding.giveawayView.init(
            onVisibleChanged = giveawayOnVisibleChanged,
            onVisibilityChanged = viewModel::onGiveawayVisibilityChanged,
            onUrlClicked = { activity?.openUrl(it) },
            onMinimized = { binding.giveawayMiniView.isVisible = true }
        )

        binding.giveawayMiniView.setOnClickListener { binding.giveawayView.expandGiveaway() }
    }

    private fun initHeart(binding: FwLivestreamPlayerFragmentLiveV2Binding) {
        if (isInCompactStoryBlockView()) return
        // These delay bounds, 200 to 500 ms, are passed to the heart view along with the callback
        // that reports each sent heart.
        val params = HeartViewV2.Params(
            minDelayInMillis = 200,
            maxDelayInMillis = 500
        )
        binding.heart.init(params) { viewModel.onHeartSent() }
    }

    private fun initHighlightedProducts(binding: FwLivestreamPlayerFragmentLiveV2Binding) {
        if (isInCompactStoryBlockView()) return
        binding.highlightProducts.init(
            onProductCardClicked = { viewModel.onHighlightedProductClicked(it) },
            onProductCardImpression = {
                viewModel.onShoppingEvent(
                    ShoppingEvent.HighLightProductCardImpression(it),
                    streamable
                )
            }
        )
    }

    private fun initPipAwareContainer() {
        if (isInCompactStoryBlockView()) return
        // The container is keyed by the embed instance id, which is resolved from the scope on
        // first access.
        binding.pipAwareContainer.init(embedInstanceId)
    }

    private fun initPausedView(binding: FwLivestreamPlayerFragmentLiveV2Binding) {
        binding.pausedView.init()
    }

    private fun initPollView(binding: FwLivestreamPlayerFragmentLiveV2Binding) {
        if (isInCompactStoryBlockView()) return
        // Free-form text input is turned off for polls here; answers and visibility changes go to
        // the view model.
        binding.pollView.init(
            showFreeFormTextInput = false,
            onVisibleChanged = { isVisible ->
                with(binding) {
                    ConstraintSet().apply {
                        clone(pipAwareContainer)
                        val topBarrierConstrainedViews =
                            getReferencedIds(topBarrier.id).toMutableSet()
                        if (isVisible) {
                            topBarrierConstrainedViews.remove(pollView.id)
                            setReferencedIds(
                                topBarrier.id,
                                *topBarrierConstrainedViews.toIntArray()
                            )
                            clear(pollView.id, ConstraintSet.TOP)
                            clear(pollView.id, ConstraintSet.BOTTOM)
                            connect(pollView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                            connect(pollView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                        } else {
                            topBarrierConstrainedViews.add(pollView.id)
                            setReferencedIds(
                                topBarrier.id,
                                *topBarrierConstrainedViews.toIntArray()
                            )
                            clear(pollView.id, ConstraintSet.TOP)
                            clear(pollView.id, ConstraintSet.BOTTOM)
                            connect(pollView.id, ConstraintSet.BOTTOM, bottomContainer.id, ConstraintSet.TOP)
                        }
                        applyTo(pipAwareContainer)
                    }
                }
            },
            onVisibilityChanged = viewModel::onPollVisibilityChanged,
            onAnswered = viewModel::onPollInteractionAnswered
        )
    }

    private fun initQuestionView(binding: FwLivestreamPlayerFragmentLiveV2Binding) {
        if (isInCompactStoryBlockView()) return
        // Layout handling matches the poll and giveaway views: visible means free of the top
        // barrier, hidden means anchored above bottomContainer.
        binding.questionView.init(
            onVisibleChanged = { isVisible ->
                with(binding) {
                    ConstraintSet().apply {
                        clone(pipAwareContainer)
                        val topBarrierConstrainedViews =
                            getReferencedIds(topBarrier.id).toMutableSet()
                        if (isVisible) {
                            topBarrierConstrainedViews.remove(questionView.id)
                            setReferencedIds(
                                topBarrier.id,
                                *topBarrierConstrainedViews.toIntArray()
                            )
                            clear(questionView.id, ConstraintSet.TOP)
                            clear(questionView.id, ConstraintSet.BOTTOM)
                            connect(questionView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                            connect(questionView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                        } else {
                            topBarrierConstrainedViews.add(questionView.id)
                            setReferencedIds(
                                topBarrier.id,
                                *topBarrierConstrainedViews.toIntArray()
                            )
                            clear(questionView.id, ConstraintSet.TOP)
                            clear(questionView.id, ConstraintSet.BOTTOM)
                            connect(questionView.id, ConstraintSet.BOTTOM, bottomContainer.id, ConstraintSet.TOP)
                        }
                        applyTo(pipAwareContainer)
                    }
                }
            },
            onVisibilityChanged = viewModel::onQuestionVisibilityChanged,
            onAnswered = viewModel::onQuestionInteractionAnswered,
        )
    }

    private fun initShowroomGatewayView(binding: FwLivestreamPlayerFragmentLiveV2Binding) {
        // The gateway is set up only for showroom streams that require an access code.
        if (streamable !is ShowroomLivestream) return
        if ((streamable as ShowroomLivestream).requiresAccessCode.not()) return
        binding.showroomGatewayView.init(
            isInCompactStoryBlockView(),
            onFullScreenClicked = { playerSharedViewModel.onEvent(PlayerSharedViewModel.UiEvent.OnFullScreenClicked) },
            onAccessCodeUnlockClicked = { isUnlocked ->
                if (isUnlocked.not()) {
                    viewModel.onEnterLivestreamClicked()
                } else {
                    initEnterLivestreamView(binding = binding, isUnlocked = true)
                }
            }
        )
    }

    private fun prepareShopping() {
        // The overlay joins this fragment's DI scope as a child scope, and its shown and dismiss
        // events turn the back-press callback on and off.
        shoppingOverlay.setParentScopeId(scope.scopeId)
        shoppingOverlay.setOnShoppingEventListener {
            viewModel.onShoppingEvent(it, streamable)
        }
        shoppingOverlay.setOnDismissListener {
            onBackPressedCallback.isEnabled = false
        }

        shoppingOverlay.setOnShownListener {
            onBackPressedCallback.isEnabled = true
        }
    }

    /**
     * Called from onViewCreated after keyboardUtils is resolved, which
     * enableClosingKeyboardWhenTapOutsideInput needs at the end of this sequence.
     */
    private fun initViews(binding: FwLivestreamPlayerFragmentLiveV2Binding) {
        initPreviousNextVideoLayoutManager()
        initPipAwareContainer()
        initTitleBar(binding)
        initAnnouncement(binding)
        initChatComponents(binding)
        prepareShopping()
        initHeart(binding)
        initHighlightedProducts(binding)
        initChatMessageView()
        initPollView(binding)
        initQuestionView(binding)
        initGiveawayView(binding)
        initShowroomGatewayView(binding)
        initPausedView(binding)
        initEnterLivestreamView(binding)
        binding.shoppingBag.setOnSingleClick { viewModel.onShoppingBagClicked() }
        enableClosingKeyboardWhenTapOutsideInput()
    }

    private fun initPreviousNextVideoLayoutManager() {
        // There is no video player view for a livestream. Repeat mode and TalkBack state are
        // passed as lambdas, so each is read when the manager asks, not when it is built.
        previousNextVideoLayoutManager = PreviousNextVideoLayoutManager(
            feedElementId = streamable.id,
            videoPlayerView = null,
            repeatMode = {
                playerSharedViewModel.repeatMode
            },
            isTalkbackEnabled = {
                requireContext().isTalkbackEnabled
            },
            previousNextVideoLayoutBinding = binding.previousNextVideoLayout,
            onPreviousNextVideoClickListener = this
        )
    }

    /* endregion */

    /* region lifecycle logic */

    private fun initializationSkipped() = scope.parentScope == null

    /**
     * The cast throws for a host that is not a FragmentActivity. The callback is removed again in
     * onDetach.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context as FragmentActivity).onBackPressedDispatcher.addCallback(onBackPressedCallback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A missing argument fails fast, and the id is assigned before super.onCreate so that the
        // scope can be built from it from then on.
        streamableId = arguments?.getString(STREAMABLE_ID_ARG)
            ?: throw IllegalArgumentException("Cannot proceed without FeedElement id!")
        super.onCreate(savedInstanceState)
        // Without a parent scope the fragment stays an empty shell: no accessibility listener here
        // and no view setup in onViewCreated.
        if (initializationSkipped()) return
        setupAccessibilityListener()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without the container, and the returned root is attached by the fragment
        // framework.
        _binding = FwLivestreamPlayerFragmentLiveV2Binding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    /**
     * The player is destroyed without leaving its channel, and all teardown runs before _binding
     * is nulled because each step reads the binding.
     */
    override fun onDestroyView() {
        playerJob?.cancel()
        livestreamPlayer?.destroy()
        livestreamPlayer = null
        binding.liveTranscriptionView.destroy()
        keyboardUtils?.destroy()
        shoppingOverlay.destroy()
        _binding = null
        super.onDestroyView()
    }

    override fun onDetach() {
        // Runs before super.onDetach, while requireContext still returns the host.
        removeAccessibilityListener()
        super.onDetach()
        onBackPressedCallback.remove()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (initializationSkipped()) return
        // Resolved straight from the scope under an empty qualifier; a missing binding throws
        // instead of leaving keyboardUtils null.
        keyboardUtils = (
            scope.provideOrNull(createKey("", KeyboardUtils::class.java), ParametersHolder())
                ?: throw IllegalStateException("No value found for type ${KeyboardUtils::class.java}")
            ) as KeyboardUtils
        initViews(binding)
        playerSharedViewModel.onUpdateFeedElementState()

        // Every collector below is tied to the view lifecycle, so it stops when the view is
        // destroyed and restarts with a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect { uiState -> renderUiState(binding, uiState) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiAction.collect { uiAction -> handleUiAction(uiAction) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels any arrow check still running when a newer last-item flag
            // arrives.
            playerSharedViewModel.lastFeedItemFlow.collectLatest { isLastFeedItem ->
                previousNextVideoLayoutManager?.checkArrowsAndPlayerBehavior(isLastFeedItem)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            playerSharedViewModel.visibleElementId.collect { visibleElementId ->
                handleVisibilityChanged(visibleElementId)
            }
        }
        // Streamer updates reach the player only when it is a multihost controller. Before a
        // player exists they are skipped, and startLivestreamPlayer pushes the current value when
        // it starts.
        viewModel.activeStreamers.onEach { activeStreamers ->
            (livestreamPlayer as? LivestreamMultihostController)?.updateActiveStreamers(activeStreamers) ?: return@onEach
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        // Called last, after the collectors above have been launched.
        viewModel.onViewCreated()
    }

    override fun onNextVideoClicked() {
        viewModel.onNextClicked()
    }

    override fun onPause() {
        super.onPause()
        if (initializationSkipped()) return
        // Compact story blocks stop on pause and full views on stop, so each lifecycle pass calls
        // onStopped once.
        if (isInCompactStoryBlockView()) {
            viewModel.onStopped()
        }
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
        // Only the element on screen reacts. A player configured for full bleed is already in the
        // mode that picture-in-picture uses.
        if (playerSharedViewModel.visibleElementId.value != streamable.id) return
        if (playerMode == PlayerMode.FULL_BLEED_MODE) return
        if (isInPictureInPictureMode) {
            setPlayerMode(PlayerMode.FULL_BLEED_MODE, binding.container)
        } else {
            // Leaving picture-in-picture restores the injected mode, which can only be fit mode
            // here.
            setPlayerMode(playerMode, binding.container)
        }
    }

    override fun onPreviousVideoClicked() {
        viewModel.onPreviousClicked()
    }

    override fun onStart() {
        super.onStart()
        if (initializationSkipped()) return
        // The view model learns of every start once initialization has not been skipped.
        viewModel.onStart()
    }

    override fun onStop() {
        super.onStop()
        if (initializationSkipped()) return
        if (!isInCompactStoryBlockView()) {
            viewModel.onStopped()
        }
    }

    /* endregion */

    /* region Talkback accessibility */

    private fun setupAccessibilityListener() {
        // The system service is cast to AccessibilityManager, and the listener fires on each
        // touch-exploration change until it is removed.
        requireContext().getSystemService(Context.ACCESSIBILITY_SERVICE)
            .let { it as AccessibilityManager }
            .addTouchExplorationStateChangeListener(accessibilityStateChangeListener)
    }

    private fun removeAccessibilityListener() {
        requireContext().getSystemService(Context.ACCESSIBILITY_SERVICE)
            .let { it as AccessibilityManager }
            .removeTouchExplorationStateChangeListener(accessibilityStateChangeListener)
    }

    /* endregion */

    /* region misc */

    private fun isInCompactStoryBlockView() = storyBlockCompactStateProvider.isInCompactStoryBlockView

    private fun enableClosingKeyboardWhenTapOutsideInput() {
        if (isInCompactStoryBlockView()) return

        // A touch outside the chat clears the input focus and collapses the message list
        binding.keyboardTouchCatcher.setOnTouchListener { _, event ->
            if (event?.action == MotionEvent.ACTION_DOWN) {
                binding.chatInput.clearInputFocus()
                binding.messageListView.collapseView()
                binding.keyboardTouchCatcher.isVisible = false
            }
            // Returning false leaves the touch unconsumed, so views below still receive it.
            return@setOnTouchListener false
        }

        // Only the keyboard opening is handled; the catcher hides on the next outside tap.
        keyboardUtils?.observerKeyboardStateChanges(requireActivity()) { visible ->
            if (visible) binding.keyboardTouchCatcher.isVisible = true
        }
    }

    /**
     * Applies every visibility flag from the state on each emission, so the last state emitted
     * decides what is shown.
     */
    internal fun renderUiState(
        binding: FwLivestreamPlayerFragmentLiveV2Binding,
        uiState: LiveUiState
    ) {
        binding.btnEnterLivestream.isVisible = uiState.isEnterBtnVisible
        binding.titleBar.viewerCount.isVisible = uiState.isTitleVisible
        binding.heart.isVisible = uiState.isHeartVisible
        // Uses INVISIBLE rather than GONE, so a hidden chat input keeps its space and neighbouring
        // views do not jump.
        binding.chatInput.isInvisible = uiState.isChatInputVisible.not()
        binding.messageListView.isVisible = uiState.isChatMessagesVisible
        binding.pinnedMessage.isVisible = uiState.isPinnedMessageVisible
        binding.highlightProducts.isVisible = uiState.isHighlightedProductsVisible
        binding.pollView.isVisible = uiState.isPollVisible
        binding.questionView.isVisible = uiState.isQuestionVisible
        binding.giveawayMiniView.isVisible = uiState.isGiveawayMiniVisible
        binding.giveawayView.isVisible = uiState.isGiveawayVisible
        binding.shoppingBag.isVisible = uiState.isShoppingBagVisible
        binding.bottomButtonsContainer.isVisible = uiState.isBottomButtonsVisible
        binding.previousNextVideoLayout.imgArrowPrevVideo.isVisible = uiState.isSwipeAllowed
        binding.previousNextVideoLayout.imgArrowNextVideo.isVisible = uiState.isSwipeAllowed
        binding.liveTranscriptionView.isVisible = uiState.isLiveCaptionVisible
        binding.titleBar.liveBadge.isVisible = uiState.isBadgeVisible
        // The logo badge shows exactly when the live badge is hidden.
        binding.titleBar.more.init(streamable.logo, !uiState.isBadgeVisible)

        activity?.toggleKeepScreenOn(uiState.keepScreenOn)
    }

    internal fun handleUiAction(action: LiveUiAction) {
        when (action) {
            is LiveUiAction.StartLivestreamPlayer -> {
                // Muting the shared audio state before the player starts means a startMuted stream
                // begins silent.
                if (action.startMuted) {
                    audioStateObservable.mute()
                }
                startLivestreamPlayer(action.providerInfo)
            }
            is LiveUiAction.StopLivestreamPlayer -> stopLivestreamPlayer()

            is LiveUiAction.PrepareShopping -> {
                shoppingOverlay.prepare(
                    feedElement = streamable,
                    products = action.products,
                    lifecycle = lifecycle,
                    fragmentManager = childFragmentManager
                )
            }
            is LiveUiAction.RequestShoppingHydration -> shoppingOverlay.requestHydration()
            is LiveUiAction.UpdateShoppingProducts -> shoppingOverlay.updateProducts(action.products)
            is LiveUiAction.ShowShoppingOverlay -> shoppingOverlay.openProductList()
            is LiveUiAction.ShowShoppingProductDetails -> {
                shoppingOverlay.onProductCardClicked(action.product)
                // Opening product details directly also enables the back callback, so back closes
                // the overlay instead of the screen.
                onBackPressedCallback.isEnabled = true
            }
            is LiveUiAction.SubtitleClose -> subtitleToggle.onSubtitleChanged(isCaptionOrSubtitleOpen = false)
            is LiveUiAction.SubtitleOpen -> subtitleToggle.onSubtitleChanged(isCaptionOrSubtitleOpen = true)
            else -> {
                // no-op
            }
        }
    }

    internal fun handleVisibilityChanged(visibleElementId: String?) {
        val isCurrentElementVisible = streamable.id == visibleElementId
        // Counts as visible only when this element is the visible id and the activity is resumed
        // or in picture-in-picture. For example, a paused activity in PiP still counts, while a
        // paused one outside PiP does not.
        val isAtLeastResumed = activity?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == true
        val isInPipMode = requireActivity().isInPictureInPictureMode
        val isVisible = isCurrentElementVisible && (isAtLeastResumed || isInPipMode)
        val newestVisiblePlayable = playerSharedViewModel.newestVisiblePlayable
        // Tracks the shared view model's newest visible playable, and nothing is tracked while
        // that value is null.
        if (isVisible && newestVisiblePlayable != null) {
            playerOrchestrator.onPlayerVideoImpression(newestVisiblePlayable)
            eventTracker.track(TrackingEvent.VisitorEvent.OnVideoImpression(newestVisiblePlayable, playId))
            eventTracker.track(TrackingEvent.VisitorEvent.OnVideoCreativeView(newestVisiblePlayable, playId))
        }
    }

    /**
     * Tells the player and the container the same mode. Fit mode clips to the rounded outline, and
     * full bleed removes clipping and fills the screen.
     */
    private fun setPlayerMode(mode: PlayerMode, playerContainer: ConstraintLayout) {
        if (mode == PlayerMode.FIT_MODE) {
            livestreamPlayer?.setPlayerMode(PlayerMode.FIT_MODE)
            playerContainer.clipToOutline = true
            playerContainer.makeFitMode()
        } else {
            livestreamPlayer?.setPlayerMode(PlayerMode.FULL_BLEED_MODE)
            playerContainer.clipToOutline = false
            playerContainer.makeFullScreen()
        }
    }

    private fun reverseAudioControls(binding: FwLivestreamPlayerFragmentLiveV2Binding) {
        // The flag is resolved straight from the scope and throws if it is not bound.
        val playerReverseAudioControl = (
            scope.provideOrNull(
                createKey("PLAYER_REVERSE_AUDIO_CONTROLS_QUALIFIER", Boolean::class.javaObjectType),
                ParametersHolder()
            ) ?: throw IllegalStateException("No value found for type ${Boolean::class.javaObjectType}")
            ) as Boolean
        if (playerReverseAudioControl) {
            // Rechains the title bar as live badge, mute, subtitle, close, with both ends of each
            // link set. This puts the subtitle toggle next to close and mute next to the badge.
            with(binding.titleBar) {
                ConstraintSet().apply {
                    clone(root)
                    clear(muteToggle.id, ConstraintSet.START)
                    clear(muteToggle.id, ConstraintSet.END)
                    clear(subtitleToggle.id, ConstraintSet.START)
                    clear(subtitleToggle.id, ConstraintSet.END)

                    connect(subtitleToggle.id, ConstraintSet.END, close.id, ConstraintSet.START)
                    connect(subtitleToggle.id, ConstraintSet.START, muteToggle.id, ConstraintSet.END)
                    connect(muteToggle.id, ConstraintSet.END, subtitleToggle.id, ConstraintSet.START)
                    connect(muteToggle.id, ConstraintSet.START, liveBadge.id, ConstraintSet.END)
                    connect(close.id, ConstraintSet.START, subtitleToggle.id, ConstraintSet.END)
                    connect(liveBadge.id, ConstraintSet.END, muteToggle.id, ConstraintSet.START)
                    applyTo(root)
                }
            }
        }
    }
    /* endregion */

    companion object {
        /**
         * Key under which newInstance stores the streamable id that onCreate requires.
         */
        private const val STREAMABLE_ID_ARG = "STREAMABLE_ID_ARG"

        /**
         * Stores the parent scope id in the arguments under its own key, next to the streamable
         * id.
         */
        fun newInstance(parentScopeId: String, streamableId: String): LiveFragmentV2 {
            val fragment = LiveFragmentV2()
            val bundle = Bundle()
            bundle.putString("DI_PARENT_SCOPE_ID_ARG", parentScopeId)
            bundle.putString(STREAMABLE_ID_ARG, streamableId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
