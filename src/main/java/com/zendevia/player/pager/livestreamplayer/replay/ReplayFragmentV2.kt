/*
 * Plays a recorded livestream as one page of a paged player, with its chat, polls, giveaways,
 * questions and shopping overlay. The streamable id comes from the fragment arguments and builds
 * the DI scope that every lazily injected dependency resolves from. ReplayViewModel drives
 * playback by emitting actions, which handleViewModelAction applies to the video player view; the
 * fragment sends lifecycle, visibility, seek and progress changes back to it as UiEvents.
 * PlayerSharedViewModel, which the pager shares, supplies the visible element id, the repeat mode
 * and the feed navigation events. When the scope has no parent scope, the lifecycle hooks skip all
 * setup.
 */
package com.zendevia.player.pager.livestreamplayer.replay

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import com.zendevia.common.PlayerMode
import com.zendevia.common.ResizeMode
import com.zendevia.common.feed.Livestream
import com.zendevia.common.feed.ShowroomLivestream
import com.zendevia.common.feed.Streamable
import com.zendevia.common.isTalkbackEnabled
import com.zendevia.di.android.ScopeAwareFragment
import com.zendevia.di.android.getViewModelKey
import com.zendevia.di.android.lazyInject
import com.zendevia.di.android.summonFactory
import com.zendevia.di.common.Key
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.player.common.AudioStateObservable
import com.zendevia.player.common.PlayerOrchestrator
import com.zendevia.player.common.PlayerSharedViewModel
import com.zendevia.player.common.Progress
import com.zendevia.player.common.RepeatMode
import com.zendevia.player.common.makeFullScreen
import com.zendevia.player.common.setPlayerMode
import com.zendevia.player.common.layoutManager.PreviousNextVideoLayoutManager
import com.zendevia.player.common.storyblock.StoryBlockCommander
import com.zendevia.player.common.storyblock.StoryBlockCompactStateProvider
import com.zendevia.player.common.widget.caption.SubtitleToggleView
import com.zendevia.player.common.widget.close.CloseView
import com.zendevia.player.common.widget.livebadge.LiveBadgeView
import com.zendevia.player.common.widget.subtitle.SubtitleHelper
import com.zendevia.player.listeners.ProgressListener
import com.zendevia.player.pager.livestreamplayer.databinding.FwLivestreamPlayerFragmentReplayV2Binding
import com.zendevia.player.pager.livestreamplayer.internal.replay.ReplayViewModel
import com.zendevia.player.pager.livestreamplayer.internal.replay.analytics.ReplayEvent
import com.zendevia.player.pager.livestreamplayer.internal.replay.livestreamReplayScope
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.presentation.messages.ChatMessageViewV2
import com.zendevia.player.pager.livestreamplayer.internal.widget.seekbar.presentation.SeekBarView
import com.zendevia.player.player.Player
import com.zendevia.player.player.observable.PlayerProgressObservable
import com.zendevia.shopping.ShoppingEvent
import com.zendevia.shopping.view.ShoppingOverlay
import com.zendevia.uikit.toPlayable
import com.zendevia.utility.setOnSingleClick
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Listens to three sources: player progress ticks (ProgressListener), user seeks on the replay
 * seek bar (OnSeekToListener) and the previous/next arrows (OnPreviousNextVideoClickListener).
 * Each one is forwarded to ReplayViewModel or PlayerSharedViewModel.
 */
internal class ReplayFragmentV2 :
    ScopeAwareFragment(),
    ProgressListener,
    SeekBarView.OnSeekToListener,
    PreviousNextVideoLayoutManager.OnPreviousNextVideoClickListener {

    /**
     * Holds the binding only from onCreateView until onDestroyView. The non-null accessor below
     * throws if it is read outside that window.
     */
    private var _binding: FwLivestreamPlayerFragmentReplayV2Binding? = null
    private val binding get() = _binding!!

    /**
     * Reads streamableId when first accessed, so nothing may touch the scope, or any lazyInject
     * property that resolves through it, before onCreate assigns the id.
     */
    override val scope by lazy { livestreamReplayScope(streamableId) }
    private val embedInstanceId by lazyInject<String>("embedInstanceId")
    /**
     * Reading this resolves the scope. Every lifecycle hook below checks it and returns early when
     * true, so the ViewModel, listeners and views are never set up in that case.
     */
    private val initializationSkipped: Boolean
        get() = scope.parentScope == null

    private val playId by lazyInject<String>("playId")
    internal val streamable by lazyInject<Streamable>(
        rawKey = ""
    )

    /**
     * Assigned in initPreviousNextVideoLayoutManager during initViews. The last-feed-item
     * collector in onViewCreated uses it and is launched only after initViews has run.
     */
    internal lateinit var previousNextVideoLayoutManager: PreviousNextVideoLayoutManager
    /**
     * Resolved from the current binding on each access.
     */
    internal val videoPlayerView get() = binding.videoPlayerView

    private val playerOrchestrator by lazyInject<PlayerOrchestrator>(
        rawKey = ""
    )
    private val audioStateObservable by lazyInject<AudioStateObservable>(
        rawKey = ""
    )
    private val storyBlockCompactStateProvider by lazyInject<StoryBlockCompactStateProvider>(
        rawKey = ""
    )
    private val storyBlockCommander by lazyInject<StoryBlockCommander>(
        rawKey = ""
    )
    /**
     * These three injected flags only control visibility in initTitleBar: the mute toggle, the
     * caption title and the more button.
     */
    private val isMuteButtonVisible by lazyInject<Boolean>(
        rawKey = "MUTE_BUTTON_VISIBILITY_QUALIFIER",
    )
    private val isShowCaption by lazyInject<Boolean>(
        rawKey = "PLAYER_SHOW_CAPTION",
    )
    private val isShowMoreButton by lazyInject<Boolean>(
        rawKey = "PLAYER_SHOW_MORE_BUTTON",
    )

    /**
     * Selects the FIT or ZOOM setup in initPlayer and the layout that
     * onPictureInPictureModeChanged falls back to.
     */
    private val playerMode by lazyInject<PlayerMode>("")

    /**
     * Set in onViewCreated only when initialization is not skipped. onResume, onStop and onPause
     * read it only under the same condition.
     */
    internal lateinit var viewModel: ReplayViewModel
    internal val playerSharedViewModel: PlayerSharedViewModel by lazyInject(
        rawKey = ""
    )
    private val subtitleHelper by lazyInject<SubtitleHelper>(
        rawKey = ""
    )

    /**
     * Created disabled, so the system back press goes elsewhere by default. It is enabled when a
     * product card opens or the overlay is shown, and disabled again when the overlay is
     * dismissed.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            shoppingOverlay.backButtonPressed()
        }
    }

    /**
     * Forces RepeatMode.ONE while touch exploration is on and restores the shared repeat mode when
     * it turns off. The safe call on _binding makes the update a no-op after the view is
     * destroyed.
     */
    private val accessibilityStateChangeListener =
        AccessibilityManager.TouchExplorationStateChangeListener { isEnabled ->
            lifecycleScope.launch {
                _binding?.videoPlayerView?.setRepeatMode(
                    if (isEnabled) RepeatMode.ONE else playerSharedViewModel.repeatMode
                )
            }
        }

    /**
     * Stores whether this page was really playing: it must be the visible feed element and the
     * player must report playing. An element that is hidden but still playing counts as not
     * playing. When a story block is open in PiP, the stored value is left unchanged.
     */
    internal fun calculatePlayingState() {
        if (viewModel.isStoryBlockAndPIPOpened()) return
        // Reads the lateinit player, so this can only run after initViews has assigned it.
        val isPlaying = streamable.id == playerSharedViewModel.visibleElementId.value &&
                player.isPlaying
        viewModel.setWasPlayingBeforeOnPause(isPlaying)
    }

    private lateinit var player: Player
    private lateinit var streamableId: String
    private val shoppingOverlay: ShoppingOverlay get() = binding.shoppingOverlay

    internal val subtitleToggle: SubtitleToggleView get() = binding.titleBar.subtitleToggle

    /**
     * The back callback is registered without a lifecycle owner, so it stays attached until
     * onDetach removes it. The cast throws ClassCastException if the host is not a
     * FragmentActivity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val activity = context as FragmentActivity
        activity.onBackPressedDispatcher.addCallback(onBackPressedCallback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so anything from that call onward that resolves the lazy
        // scope finds the id already set. A missing argument fails fast with
        // IllegalArgumentException.
        streamableId = arguments?.getString(STREAMABLE_ID_ARG)
            ?: throw IllegalArgumentException("Cannot proceed without livestream id!")
        super.onCreate(savedInstanceState)

        if (initializationSkipped) return

        // Registered only for fully initialized pages. onDetach removes the listener in every
        // case.
        setupAccessibilityListener()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Kept in _binding so the binding, videoPlayerView and shoppingOverlay accessors work
        // until onDestroyView clears it.
        _binding = FwLivestreamPlayerFragmentReplayV2Binding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Returning here leaves viewModel unassigned and the views uninitialised. The other hooks
        // stay consistent because they check the same flag.
        if (initializationSkipped) return

        // The factory comes from the DI scope. The ViewModel store key is derived from
        // scope.scopeId, so each streamable's scope maps to its own ReplayViewModel entry.
        val viewModelKey: Key<ReplayViewModel> = createKey("", ReplayViewModel::class.java)
        val factory = summonFactory(viewModelKey, ParametersHolder()) as ViewModelProvider.Factory
        viewModel = ViewModelProvider(this, factory)
            .get(viewModelKey.getViewModelKey(scope.scopeId), ReplayViewModel::class.java)
        // Must run before the collectors below, because they use previousNextVideoLayoutManager
        // and the player that initViews creates.
        initViews(binding)

        // Runs in the view lifecycle scope, so collection stops at onDestroyView and no action
        // reaches a binding that has been nulled.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.actionFlow.collect { action -> handleViewModelAction(action) }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels any handling still in progress when a newer last-item flag
            // arrives.
            playerSharedViewModel.lastFeedItemFlow.collectLatest { isLastFeedItem ->
                previousNextVideoLayoutManager.checkArrowsAndPlayerBehavior(isLastFeedItem)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The emitted action itself is ignored: every shared action simply re-syncs the
            // subtitle toggle with the helper's current subtitle state.
            playerSharedViewModel.actionFlow.collect {
                subtitleToggle.init(subtitleHelper.isCurrentSubtitleOff().not())
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Each new visible element id recomputes this page's visibility and informs both the
            // player view and ReplayViewModel.
            playerSharedViewModel.visibleElementId.collect(::handleVisibilityChanged)
        }

        // lifecycleScope launches on the immediate main dispatcher, so the collectors above are
        // already subscribed when these first events are sent.
        viewModel.onEvent(ReplayViewModel.UiEvent.OnUiLoaded)
        playerSharedViewModel.onUpdateFeedElementState()

        // While TalkBack is on, the shared ViewModel is not told that playback ended. This matches
        // the RepeatMode.ONE choice used elsewhere for TalkBack.
        videoPlayerView.setOnPlaybackEndedListener {
            if (context?.isTalkbackEnabled != true) {
                playerSharedViewModel.onEvent(
                    PlayerSharedViewModel.UiEvent.OnVideoPlaybackEnded(
                        feedElement = streamable
                    )
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (initializationSkipped) return

        // Example: if the visible element id is "r1" and this streamable's id is "r1", OnUiResumed
        // carries true; any other id, or null, gives false.
        val isVisible = streamable.id == playerSharedViewModel.visibleElementId.value
        viewModel.onEvent(ReplayViewModel.UiEvent.OnUiResumed(isVisible = isVisible))
    }

    override fun onStop() {
        super.onStop()
        if (initializationSkipped) return

        viewModel.onEvent(ReplayViewModel.UiEvent.OnUiStopped)
    }

    /**
     * When initialization was skipped, only the superclass pause runs.
     */
    override fun onPause() {
        if (initializationSkipped) {
            super.onPause()
            return
        }

        // The playing state is captured before OnUiPaused, so it reflects playback as it was
        // before the ViewModel pauses the player.
        calculatePlayingState()

        // In picture-in-picture the activity pauses but the video stays on screen, so the pause
        // event is not sent and playback continues.
        if (requireActivity().isInPictureInPictureMode.not()) {
            viewModel.onEvent(ReplayViewModel.UiEvent.OnUiPaused)
        }
        super.onPause()
    }

    /**
     * The player is stopped and released and the overlay destroyed while the binding still exists.
     * After _binding is cleared, any access through binding throws.
     */
    override fun onDestroyView() {
        videoPlayerView.stop()
        videoPlayerView.release()
        shoppingOverlay.destroy()
        _binding = null
        super.onDestroyView()
    }

    override fun onDetach() {
        // Runs before super.onDetach, while requireContext still has a context to return.
        removeAccessibilityListener()
        super.onDetach()
        onBackPressedCallback.remove()
    }

    /**
     * Translates each ViewModel action into calls on the player view or the shopping overlay.
     * Action types not listed here are ignored.
     */
    internal fun handleViewModelAction(action: ReplayViewModel.Action) {
        when (action) {
            is ReplayViewModel.Action.Prepare -> {
                // The repeat mode is reapplied on every prepare, so a new playable respects the
                // current TalkBack state and the shared repeat setting.
                videoPlayerView.setRepeatMode(
                    if (context?.isTalkbackEnabled == true) RepeatMode.ONE else playerSharedViewModel.repeatMode
                )
                videoPlayerView.prepare(
                    playable = action.playable,
                    playWhenReady = action.playWhenReady,
                    skipsTo = action.skipsTo
                )
            }

            is ReplayViewModel.Action.SeekTo -> videoPlayerView.seekToSecond(action.seek)
            is ReplayViewModel.Action.Pause -> videoPlayerView.pause()
            is ReplayViewModel.Action.Play -> videoPlayerView.play()
            is ReplayViewModel.Action.PlayWithSkipsTo -> {
                // The seek happens before play, so playback resumes at skipsTo rather than at the
                // previous position.
                videoPlayerView.seekToSecond(action.skipsTo)
                videoPlayerView.play()
            }

            is ReplayViewModel.Action.PrepareShopping -> shoppingOverlay.prepare(
                streamable = streamable,
                products = action.products,
                productKeyMoments = action.productKeyMoments,
                lifecycle = lifecycle,
                fragmentManager = childFragmentManager,
            )

            is ReplayViewModel.Action.RequestHydration -> shoppingOverlay.requestHydration()
            is ReplayViewModel.Action.OpenProduct -> {
                shoppingOverlay.onProductCardClicked(action.product)
                // With a product card open, the next back press goes to
                // shoppingOverlay.backButtonPressed instead of leaving the screen.
                onBackPressedCallback.isEnabled = true
            }

            is ReplayViewModel.Action.OpenShopping -> shoppingOverlay.openProductList()
            is ReplayViewModel.Action.CloseShopping -> {
                // The overlay's own back step runs before it is hidden.
                shoppingOverlay.backButtonPressed()
                shoppingOverlay.hide()
            }

            else -> Unit
        }
    }

    /**
     * isFree is true when the activity is at least RESUMED or is in picture-in-picture. Example: a
     * paused activity that is not in PiP gives false even when this page is the visible one. A
     * null id never matches, so isVisible is then false.
     */
    internal fun handleVisibilityChanged(visibleElementId: String?) {
        val isVisible = streamable.id == visibleElementId
        val isFree = activity?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == true ||
                requireActivity().isInPictureInPictureMode
        videoPlayerView.onVisibilityChanged(
            isVisible = isVisible,
            isFree = isFree,
            newestVisiblePlayable = playerSharedViewModel.newestVisiblePlayable,
        )
        viewModel.onEvent(ReplayViewModel.UiEvent.OnUiVisibilityChanged(isVisible))
    }

    /**
     * Order matters here. The previous/next manager is created first, and the player is created
     * before the title bar, seek bar, play/pause button and announcement, which all take it as a
     * parameter.
     */
    private fun initViews(binding: FwLivestreamPlayerFragmentReplayV2Binding) {
        initPreviousNextVideoLayoutManager()
        initPipAwareContainer()
        initChatComponents(binding)
        initShopping()
        initShoppingBag(binding)
        initHighlightedProducts(binding)
        player = initPlayer(binding)
        initTitleBar(binding, player)
        initSeekbar(binding, player)
        initPlayPauseButton(binding, player)
        initAnnouncement(binding, player)
        initPollView(binding)
        initGiveawayView(binding)
        initQuestionView(binding)
        initChatMessageView()
        initSubtitle()
        initShowroomGatewayView()
    }

    private fun isInCompactStoryBlockView() =
        storyBlockCompactStateProvider.isInCompactStoryBlockView

    private fun initPipAwareContainer() {
        // In the compact story block view, the PiP-aware container keeps its default state and
        // receives no embed instance id.
        if (isInCompactStoryBlockView()) return
        binding.pipAwareContainer.init(
            embedInstanceId = embedInstanceId,
        )
    }

    /**
     * Asks the orchestrator for a player tied to this streamable id, with the player view
     * receiving its events. Fit mode keeps the video letterboxed inside a container clipped to its
     * outline; any other mode zooms it and makes the container full screen. Registering this
     * fragment as progress listener is what feeds onProgressChanged.
     */
    private fun initPlayer(binding: FwLivestreamPlayerFragmentReplayV2Binding): Player {
        val player = playerOrchestrator.getNewRegularPlayer(
            streamable.id,
            eventListener = binding.videoPlayerView,
        )

        if (playerMode == PlayerMode.FIT_MODE) {
            binding.videoPlayerView.init(
                scopeId = scope.scopeId,
                playerId = player,
                resizeMode = ResizeMode.FIT,
            )

            binding.container.clipToOutline = true
        } else {
            binding.videoPlayerView.init(
                scopeId = scope.scopeId,
                playerId = player,
                resizeMode = ResizeMode.ZOOM,
            )

            binding.container.makeFullScreen()
        }

        player.addProgressListener(this)

        return player
    }

    private fun initTitleBar(
        binding: FwLivestreamPlayerFragmentReplayV2Binding,
        player: Player
    ) {
        binding.titleBar.close.init(
            onCloseClickListener = {
                playerSharedViewModel.onEvent(PlayerSharedViewModel.UiEvent.OnCloseClicked)
                playerSharedViewModel.trackCloseFullScreenEvent(streamable.toPlayable(), playId)
            },
            onFullscreenClickListener = {
                playerSharedViewModel.onEvent(PlayerSharedViewModel.UiEvent.OnFullScreenClicked)
                playerSharedViewModel.trackEnterFullScreenEvent(streamable.toPlayable(), playId)
            },
            onPipClickListener = {
                playerSharedViewModel.trackCloseFullScreenEvent(streamable.toPlayable(), playId)
            },
            playbackSource = CloseView.PlaybackSource.Video(stateListener = player)
        )
        binding.titleBar.muteToggle.isVisible = isMuteButtonVisible
        binding.titleBar.muteToggle.init(player, streamable.toPlayable(), audioStateObservable)
        // Throws IllegalStateException if the scope has no value for this qualifier. A present
        // false value only hides the toggle.
        val isSubtitleEnabled: Boolean = scope.provideOrNull(
            createKey("PLAYER_SHOW_SUBTITLE_QUALIFIER", Boolean::class.javaObjectType),
            ParametersHolder()
        ) as Boolean? ?: error("No value found for type ${Boolean::class.javaObjectType}")
        binding.titleBar.subtitleToggle.init(isCaptionOrSubtitleOpen = subtitleHelper.isCurrentSubtitleOff().not())
        // Example: a Livestream with zero subtitle tracks hides the toggle even when the qualifier
        // is true. A Streamable that is not a Livestream always hides it.
        binding.titleBar.subtitleToggle.isVisible =
                        streamable is Livestream &&
                        (streamable as Livestream).videoSubtitles.isNotEmpty() &&
                        isSubtitleEnabled
        // The click only reports to the shared ViewModel. The toggle's checked state is refreshed
        // later by the shared action collector in onViewCreated.
        binding.titleBar.subtitleToggle.setOnClickListener {
            playerSharedViewModel.onEvent(PlayerSharedViewModel.UiEvent.OnSubtitleClicked(streamable))
        }

        // Runs after the toggles are set up, so it repositions views whose visibility is already
        // final.
        reverseAudioControls(binding)

        // INVISIBLE rather than GONE keeps the title's space, so the neighbouring controls do not
        // shift.
        binding.titleBar.title.visibility = if (isShowCaption) View.VISIBLE else View.INVISIBLE
        binding.titleBar.title.setTitle(streamable.caption)
        binding.titleBar.more.isVisible = isShowMoreButton
        binding.titleBar.more.init(streamable.logo)
        binding.titleBar.more.setOnClickListener {
            playerSharedViewModel.onEvent(PlayerSharedViewModel.UiEvent.OnMoreClicked(streamable))
        }
        binding.titleBar.liveBadge.setBadgeType(LiveBadgeView.BadgeType.Replay)
        binding.titleBar.viewerCount.isVisible = false
    }

    /**
     * Clones the title bar's current constraints, clears both horizontal ends of the mute and
     * subtitle toggles, then rebuilds the chain two ways between live badge, mute, subtitle and
     * close. applyTo writes the result back to the layout. A missing qualifier throws
     * IllegalStateException.
     */
    private fun reverseAudioControls(binding: FwLivestreamPlayerFragmentReplayV2Binding) {
        val isReverseAudioControlsEnabled = scope.provideOrNull(
            createKey("PLAYER_REVERSE_AUDIO_CONTROLS_QUALIFIER", Boolean::class.javaObjectType),
            ParametersHolder()
        ) as Boolean? ?: error("No value found for type ${Boolean::class.javaObjectType}")
        if (isReverseAudioControlsEnabled) {
            // Order in the title bar becomes: live badge, mute, subtitle, close
            ConstraintSet().apply {
                clone(binding.titleBar.root)
                clear(binding.titleBar.muteToggle.id, ConstraintSet.START)
                clear(binding.titleBar.muteToggle.id, ConstraintSet.END)
                clear(binding.titleBar.subtitleToggle.id, ConstraintSet.START)
                clear(binding.titleBar.subtitleToggle.id, ConstraintSet.END)
                connect(binding.titleBar.subtitleToggle.id, ConstraintSet.END, binding.titleBar.close.id, ConstraintSet.START)
                connect(binding.titleBar.subtitleToggle.id, ConstraintSet.START, binding.titleBar.muteToggle.id, ConstraintSet.END)
                connect(binding.titleBar.muteToggle.id, ConstraintSet.END, binding.titleBar.subtitleToggle.id, ConstraintSet.START)
                connect(binding.titleBar.muteToggle.id, ConstraintSet.START, binding.titleBar.liveBadge.id, ConstraintSet.END)
                connect(binding.titleBar.close.id, ConstraintSet.START, binding.titleBar.subtitleToggle.id, ConstraintSet.END)
                connect(binding.titleBar.liveBadge.id, ConstraintSet.END, binding.titleBar.muteToggle.id, ConstraintSet.START)
            }.also {
                it.applyTo(binding.titleBar.root)
            }
        }
    }

    /**
     * The replay seek bar observes player progress and reports user seeks back to this fragment.
     * The player view's own progress indicator is hidden, so only one progress bar is on screen.
     */
    private fun initSeekbar(binding: FwLivestreamPlayerFragmentReplayV2Binding, player: PlayerProgressObservable) {
        binding.replaySeekBar.init(playerProgressObservable = player)
        binding.replaySeekBar.setOnSeekBarListener(this)
        binding.videoPlayerView.hideProgress()
    }

    private fun initPlayPauseButton(
        binding: FwLivestreamPlayerFragmentReplayV2Binding,
        player: Player
    ) {
        binding.btnPlayPause.init(player, streamable.toPlayable(), streamable.caption, storyBlockCommander)
    }

    private fun initAnnouncement(
        binding: FwLivestreamPlayerFragmentReplayV2Binding,
        player: Player
    ) {
        binding.announcement.init(player)
    }

    private fun initPollView(binding: FwLivestreamPlayerFragmentReplayV2Binding) {
        // When overlapping content is visible, the poll is removed from the top barrier's
        // referenced ids and pinned to the parent's top and bottom. Otherwise it is added back to
        // the barrier and anchored above bottomContainer. Because the ids pass through a set,
        // re-adding an id that is already referenced creates no duplicate.
        binding.pollView.init(
            isReplay = true,
            onNeedsAdjustedTopBarrierChanged = { isTopAndBottomOverlappingVisible ->
                // Overlapping views leave the top barrier and span the whole container
                val constraintSet = ConstraintSet()
                constraintSet.clone(binding.pipAwareContainer)
                if (isTopAndBottomOverlappingVisible) {
                    val referencedIds = constraintSet.getReferencedIds(binding.topBarrier.id).toMutableSet()
                    referencedIds.remove(binding.pollView.id)
                    constraintSet.setReferencedIds(binding.topBarrier.id, *referencedIds.toIntArray())
                    constraintSet.clear(binding.pollView.id, ConstraintSet.TOP)
                    constraintSet.clear(binding.pollView.id, ConstraintSet.BOTTOM)
                    constraintSet.connect(
                        binding.pollView.id,
                        ConstraintSet.TOP,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.TOP
                    )
                    constraintSet.connect(
                        binding.pollView.id,
                        ConstraintSet.BOTTOM,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.BOTTOM
                    )
                } else {
                    val referencedIds = constraintSet.getReferencedIds(binding.topBarrier.id).toMutableSet()
                    referencedIds.add(binding.pollView.id)
                    constraintSet.setReferencedIds(binding.topBarrier.id, *referencedIds.toIntArray())
                    constraintSet.clear(binding.pollView.id, ConstraintSet.TOP)
                    constraintSet.clear(binding.pollView.id, ConstraintSet.BOTTOM)
                    constraintSet.connect(
                        binding.pollView.id,
                        ConstraintSet.BOTTOM,
                        binding.bottomContainer.id,
                        ConstraintSet.TOP
                    )
                }
                constraintSet.applyTo(binding.pipAwareContainer)
            }
        )
    }

    /**
     * Repositions the giveaway view with the same barrier logic as the poll view. The
     * winner-message and giveaway-event callbacks do nothing in replay.
     */
    private fun initGiveawayView(binding: FwLivestreamPlayerFragmentReplayV2Binding) {
        binding.giveawayView.init(
            onNeedsAdjustedTopBarrierChanged = { isTopAndBottomOverlappingVisible ->
                val constraintSet = ConstraintSet()
                constraintSet.clone(binding.pipAwareContainer)
                if (isTopAndBottomOverlappingVisible) {
                    val referencedIds = constraintSet.getReferencedIds(binding.topBarrier.id).toMutableSet()
                    referencedIds.remove(binding.giveawayView.id)
                    constraintSet.setReferencedIds(binding.topBarrier.id, *referencedIds.toIntArray())
                    constraintSet.clear(binding.giveawayView.id, ConstraintSet.TOP)
                    constraintSet.clear(binding.giveawayView.id, ConstraintSet.BOTTOM)
                    constraintSet.connect(
                        binding.giveawayView.id,
                        ConstraintSet.TOP,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.TOP
                    )
                    constraintSet.connect(
                        binding.giveawayView.id,
                        ConstraintSet.BOTTOM,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.BOTTOM
                    )
                } else {
                    val referencedIds = constraintSet.getReferencedIds(binding.topBarrier.id).toMutableSet()
                    referencedIds.add(binding.giveawayView.id)
                    constraintSet.setReferencedIds(binding.topBarrier.id, *referencedIds.toIntArray())
                    constraintSet.clear(binding.giveawayView.id, ConstraintSet.TOP)
                    constraintSet.clear(binding.giveawayView.id, ConstraintSet.BOTTOM)
                    constraintSet.connect(
                        binding.giveawayView.id,
                        ConstraintSet.BOTTOM,
                        binding.bottomContainer.id,
                        ConstraintSet.TOP
                    )
                }
                constraintSet.applyTo(binding.pipAwareContainer)
            },
            onWinnerMessageDisplayed = { _, _, _ -> },
            onWinnerMessageRemovedFromChat = { _, _, _ -> },
            onGiveawayEvent = { }
        )
    }

    /**
     * Repositions the question view with the same barrier logic as the poll view. The response and
     * event callbacks do nothing in replay.
     */
    private fun initQuestionView(binding: FwLivestreamPlayerFragmentReplayV2Binding) {
        binding.questionView.init(
            onNeedsAdjustedTopBarrierChanged = { isTopAndBottomOverlappingVisible ->
                val constraintSet = ConstraintSet()
                constraintSet.clone(binding.pipAwareContainer)
                if (isTopAndBottomOverlappingVisible) {
                    val referencedIds = constraintSet.getReferencedIds(binding.topBarrier.id).toMutableSet()
                    referencedIds.remove(binding.questionView.id)
                    constraintSet.setReferencedIds(binding.topBarrier.id, *referencedIds.toIntArray())
                    constraintSet.clear(binding.questionView.id, ConstraintSet.TOP)
                    constraintSet.clear(binding.questionView.id, ConstraintSet.BOTTOM)
                    constraintSet.connect(
                        binding.questionView.id,
                        ConstraintSet.TOP,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.TOP
                    )
                    constraintSet.connect(
                        binding.questionView.id,
                        ConstraintSet.BOTTOM,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.BOTTOM
                    )
                } else {
                    val referencedIds = constraintSet.getReferencedIds(binding.topBarrier.id).toMutableSet()
                    referencedIds.add(binding.questionView.id)
                    constraintSet.setReferencedIds(binding.topBarrier.id, *referencedIds.toIntArray())
                    constraintSet.clear(binding.questionView.id, ConstraintSet.TOP)
                    constraintSet.clear(binding.questionView.id, ConstraintSet.BOTTOM)
                    constraintSet.connect(
                        binding.questionView.id,
                        ConstraintSet.BOTTOM,
                        binding.bottomContainer.id,
                        ConstraintSet.TOP
                    )
                }
                constraintSet.applyTo(binding.pipAwareContainer)
            },
            onQuestionResponseSent = { _, _ -> },
            onQuestionEvent = { }
        )
    }

    private fun initChatComponents(binding: FwLivestreamPlayerFragmentReplayV2Binding) {
        binding.messageListView.init()
        binding.pinnedMessage.init()
    }

    /**
     * The parent scope id must be set before the overlay receives any PrepareShopping action. The
     * shown and dismiss listeners keep both ViewModels and the back callback in step with the
     * overlay's real state.
     */
    private fun initShopping() {
        shoppingOverlay.setParentScopeId(scope.scopeId)
        shoppingOverlay.setOnShoppingEventListener { event ->
            viewModel.onEvent(ReplayViewModel.UiEvent.OnShoppingEvent(event, streamable))
        }
        shoppingOverlay.setOnDismissListener {
            playerSharedViewModel.onEvent(PlayerSharedViewModel.UiEvent.OnShoppingClosed)
            viewModel.onEvent(ReplayViewModel.UiEvent.OnShoppingClosed)
            onBackPressedCallback.isEnabled = false
        }
        shoppingOverlay.setOnShownListener {
            playerSharedViewModel.onEvent(PlayerSharedViewModel.UiEvent.OnShoppingOpened)
            viewModel.onEvent(ReplayViewModel.UiEvent.OnShoppingOpened)
            onBackPressedCallback.isEnabled = true
        }
    }

    private fun initShoppingBag(binding: FwLivestreamPlayerFragmentReplayV2Binding) {
        // The shopping bag button shows only when the streamable has at least one product.
        binding.btnShoppingBag.isVisible = streamable.products.isNotEmpty()
        binding.btnShoppingBag.setOnSingleClick {
            viewModel.onEvent(
                ReplayViewModel.UiEvent.OnShoppingBagClicked
            )
        }
    }

    /**
     * A card click sends both the UI event and an analytics ReplayEvent carrying the product's
     * business store id and currency. Impressions travel the shopping-event path instead.
     */
    private fun initHighlightedProducts(binding: FwLivestreamPlayerFragmentReplayV2Binding) {
        binding.highlightProducts.init(
            onProductCardClicked = { product ->
                viewModel.onEvent(ReplayViewModel.UiEvent.OnHighlightProductClicked(product))
                viewModel.onReplayEvent(
                    ReplayEvent.ClickedHighlightedProduct(
                        businessId = product.businessStore.id,
                        currencyCode = product.currency
                    )
                )
            },
            onProductCardImpression = { productPayload ->
                viewModel.onEvent(
                    ReplayViewModel.UiEvent.OnShoppingEvent(
                        event = ShoppingEvent.HighLightProductCardImpression(productPayload),
                        playable = streamable
                    )
                )
            }
        )
    }

    private fun initShowroomGatewayView() {
        // The local copy allows the smart casts below, which a delegated property does not permit.
        // The gateway is shown only for a ShowroomLivestream that requires an access code.
        val streamable = this.streamable
        if (streamable !is ShowroomLivestream) return
        if (!streamable.requiresAccessCode) return
        binding.showroomGatewayView.init(
            isCompactMode = isInCompactStoryBlockView(),
            { playerSharedViewModel.onEvent(PlayerSharedViewModel.UiEvent.OnFullScreenClicked) }
        )
    }

    private fun initPreviousNextVideoLayoutManager() {
        // Repeat mode and TalkBack state are passed as lambdas, so the manager reads their current
        // values at each use instead of values frozen at creation.
        previousNextVideoLayoutManager = PreviousNextVideoLayoutManager(
            feedElementId = streamable.id,
            videoPlayerView = videoPlayerView,
            repeatMode = { playerSharedViewModel.repeatMode },
            isTalkbackEnabled = { requireContext().isTalkbackEnabled },
            previousNextVideoLayoutBinding = binding.previousNextVideoLayout,
            onPreviousNextVideoClickListener = this,
        )
    }

    private fun initChatMessageView() {
        binding.messageListView.onChatMessagesClickListener =
            object : ChatMessageViewV2.ChatMessagesClickListener {
                // Tapping the chat message list sends the same OnPrevClicked event that the
                // previous-video arrow sends.
                override fun onChatMessagesClick() {
                    playerSharedViewModel.onEvent(
                        PlayerSharedViewModel.UiEvent.OnPrevClicked(
                            streamable.toPlayable(),
                            playId
                        )
                    )
                }
            }
    }

    private fun initSubtitle() {
        // The subtitle view is attached to the player view, which is the source of the subtitle
        // tracks it renders.
        binding.subtitleView.init(videoPlayerView)
    }

    /**
     * The player seeks first, and the ViewModel then resets its replay event position to the same
     * value, widened from Int to Long.
     */
    override fun onSeekToListener(newPosition: Int) {
        binding.videoPlayerView.seekTo(newPosition.toLong())
        viewModel.onEvent(ReplayViewModel.UiEvent.OnResetToReplayEventPosition(newPosition.toLong()))
    }

    /**
     * Each progress tick advances the ViewModel's replay event position to the player's current
     * position.
     */
    override fun onProgressChanged(progress: Progress) {
        viewModel.onEvent(ReplayViewModel.UiEvent.OnProceedReplayEventPosition(progress.current))
    }

    /**
     * Called from onCreate only for fully initialized pages. The listener is removed in onDetach.
     */
    private fun setupAccessibilityListener() {
        val accessibilityManager = requireContext().getSystemService(
            Context.ACCESSIBILITY_SERVICE
        ) as AccessibilityManager

        accessibilityManager.addTouchExplorationStateChangeListener(
            accessibilityStateChangeListener
        )
    }

    private fun removeAccessibilityListener() {
        val accessibilityManager = requireContext().getSystemService(
            Context.ACCESSIBILITY_SERVICE
        ) as AccessibilityManager

        accessibilityManager.removeTouchExplorationStateChangeListener(
            accessibilityStateChangeListener
        )
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
        // Only the currently visible element reacts to PiP changes, and a page already in
        // full-bleed mode has nothing to switch.
        if (playerSharedViewModel.visibleElementId.value != streamable.id) return
        if (playerMode == PlayerMode.FULL_BLEED_MODE) return

        // Example: in FIT_MODE, entering PiP switches to FULL_BLEED_MODE and leaving PiP restores
        // FIT_MODE.
        videoPlayerView.setPlayerMode(
            playerMode = if (isInPictureInPictureMode) PlayerMode.FULL_BLEED_MODE else playerMode,
            container = binding.container
        )
    }

    override fun onNextVideoClicked() {
        playerSharedViewModel.onEvent(
            PlayerSharedViewModel.UiEvent.OnNextClicked(
                streamable.toPlayable(),
                playId
            )
        )
    }

    override fun onPreviousVideoClicked() {
        playerSharedViewModel.onEvent(
            PlayerSharedViewModel.UiEvent.OnPrevClicked(
                streamable.toPlayable(),
                playId
            )
        )
    }

    internal companion object {

        private const val STREAMABLE_ID_ARG = "STREAMABLE_ID_ARG"

        /**
         * Builds the fragment with the parent scope id and the streamable id in its arguments.
         * onCreate rejects the fragment if the streamable id is missing.
         */
        fun newInstance(parentScopeId: String, streamableId: String): ReplayFragmentV2 {
            return ReplayFragmentV2().apply {
                arguments = Bundle().apply {
                    putString("DI_PARENT_SCOPE_ID_ARG", parentScopeId)
                    putString(STREAMABLE_ID_ARG, streamableId)
                }
            }
        }
    }
}
