/*
 * Base fragment for one video item that sets up the player view and its overlay widgets. It sends
 * user taps and playback-end events to a shared view model and keeps the view in step with
 * accessibility, picture-in-picture and visibility changes. Subclasses supply the views, feed
 * element, player, title and play id, and the remaining dependencies are injected lazily.
 * onViewCreated sets things up in a fixed order: player mode, widgets, feed-state update,
 * previous/next manager, PiP layout, then the flow collectors and the accessibility listener.
 * onViewCreated, onPause and onStop all return early when the injection scope has no parent. The
 * isVideoEnded flag is shared between the playback-end listener and the two tap handlers that
 * rewind.
 */
package com.zendevia.player.common.videoPlayer

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.zendevia.common.PlayerMode
import com.zendevia.common.ResizeMode
import com.zendevia.common.feed.FeedElement
import com.zendevia.common.isTalkbackEnabled
import com.zendevia.di.android.ScopeAwareFragment
import com.zendevia.di.android.lazyViewModel
import com.zendevia.di.lazy.lazyInject
import com.zendevia.player.common.AudioStateObservable
import com.zendevia.player.common.PlayerOrchestrator
import com.zendevia.player.common.PlayerSharedViewModel
import com.zendevia.player.common.databinding.FwPlayerCommonNextPreviousVideoBinding
import com.zendevia.player.common.layoutManager.PreviousNextVideoLayoutManager
import com.zendevia.player.common.makeFullScreen
import com.zendevia.player.common.pip.PipAwareConstraintLayout
import com.zendevia.player.common.setPlayerMode
import com.zendevia.player.common.storyblock.StoryBlockCommander
import com.zendevia.player.common.storyblock.StoryBlockCompactStateProvider
import com.zendevia.player.common.storyblock.StoryBlockObservable
import com.zendevia.player.common.widget.caption.SubtitleToggleView
import com.zendevia.player.common.widget.close.CloseView
import com.zendevia.player.common.widget.more.MoreView
import com.zendevia.player.common.widget.mute.MuteToggleView
import com.zendevia.player.common.widget.playpause.PlayInteractionTrackingViewModel
import com.zendevia.player.common.widget.playpause.PlayPauseController
import com.zendevia.player.common.widget.title.TitleView
import com.zendevia.player.player.Player
import com.zendevia.uikit.toPlayable
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

abstract class BasePlayerFragment: ScopeAwareFragment(),
    PreviousNextVideoLayoutManager.OnPreviousNextVideoClickListener {

    abstract val container: ConstraintLayout
    abstract val pipAwareConstraintLayout: PipAwareConstraintLayout?
    internal abstract val closeView: CloseView
    abstract val btnMore: MoreView
    internal abstract val muteToggle: MuteToggleView
    internal abstract val subtitleToggle: SubtitleToggleView
    abstract val videoPlayerView: VideoPlayerView
    internal abstract val playPauseController: PlayPauseController?
    abstract val titleView: TitleView

    abstract val previousNextPreviousVideoBinding: FwPlayerCommonNextPreviousVideoBinding

    abstract val feedElement: FeedElement
    abstract val player: Player
    abstract val videoTitle: String
    abstract val playId: String
    /**
     * Must be assigned before onViewCreated when playPauseController is non-null, because
     * setupWidgets passes it to that controller.
     */
    lateinit var videoCaption: String

    /**
     * Assigned only in onViewCreated after the widgets are set up, so reading it earlier, or when
     * initialization was skipped, throws.
     */
    internal lateinit var previousNextVideoLayoutManager: PreviousNextVideoLayoutManager

    val embedInstanceId: String by lazyInject("embedInstanceId")
    val playerOrchestrator: PlayerOrchestrator by lazyInject()
    internal val playerSharedViewModel: PlayerSharedViewModel by lazyInject()
    private val playTrackingViewModel: PlayInteractionTrackingViewModel by lazyViewModel()
    private val playerMode: PlayerMode by lazyInject()
    private val isMuteButtonVisible: Boolean by lazyInject("MUTE_BUTTON_VISIBILITY_QUALIFIER")
    private val isShowCaption: Boolean by lazyInject("PLAYER_SHOW_CAPTION")
    val storyBlockObservable: StoryBlockObservable by lazyInject()
    private val storyBlockCommander: StoryBlockCommander by lazyInject()
    private val audioStateObservable: AudioStateObservable by lazyInject()
    private val storyBlockCompactStateProvider: StoryBlockCompactStateProvider by lazyInject()
    private val enableAutoPauseInStoryBlock: Boolean by lazyInject("STORY_BLOCK_ENABLE_AUTO_PAUSE_QUALIFIER")
    /**
     * Compares against the view model's current value at the moment of reading, so the result can
     * change between two reads.
     */
    val isCurrentFragmentVisible get() =  feedElement.id == playerSharedViewModel.visibleElementId.value
    val isInCompactViewStoryBlock: Boolean get() = false

    /**
     * Set to true by the playback-end listener and reset only when a tap rewinds the video in a
     * compact story block with auto-pause enabled.
     */
    private var isVideoEnded = false

    /**
     * Kept as a field so the same instance can be removed in onDestroyView. Each state change is
     * handled in the view's lifecycle scope, so pending work is cancelled together with the view.
     */
    private val accessibilityStateChangeListener =
        AccessibilityManager.TouchExplorationStateChangeListener { isTouchExplorationEnabled ->
            viewLifecycleOwner.lifecycleScope.launch {
                accessibilityStateChangeAction(this@BasePlayerFragment, isTouchExplorationEnabled)
            }
        }

    private fun initPipAwareConstraintLayout() {
        pipAwareConstraintLayout?.init(embedInstanceId)
    }

    private fun initPreviousNextVideoLayoutManager() {
        // repeatMode and TalkBack state are passed as lambdas, so the manager reads their current
        // values each time instead of a snapshot taken here.
        previousNextVideoLayoutManager = PreviousNextVideoLayoutManager(
            feedElementId = feedElement.id,
            videoPlayerView = videoPlayerView,
            repeatMode = { playerSharedViewModel.repeatMode },
            isTalkbackEnabled = { requireContext().isTalkbackEnabled },
            previousNextVideoLayoutBinding = previousNextPreviousVideoBinding,
            onPreviousNextVideoClickListener = this
        )
    }

    /**
     * Both navigation events carry the current playable and play id so the view model knows which
     * item the move started from.
     */
    override fun onNextVideoClicked() = playerSharedViewModel.onEvent(
        PlayerSharedViewModel.UiEvent.OnNextClicked(feedElement.toPlayable(), playId)
    )

    override fun onPreviousVideoClicked() = playerSharedViewModel.onEvent(
        PlayerSharedViewModel.UiEvent.OnPrevClicked(feedElement.toPlayable(), playId)
    )

    private fun removeAccessibilityListener() {
        // Removal only works when given the same listener instance that setupAccessibilityListener
        // added.
        val manager = requireContext().getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        manager.removeTouchExplorationStateChangeListener(accessibilityStateChangeListener)
    }

    private fun setupAccessibilityListener() {
        val manager = requireContext().getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        manager.addTouchExplorationStateChangeListener(accessibilityStateChangeListener)
    }

    private fun setupPlayerMode() {
        // FIT_MODE scales the video to fit and clips it to the container outline. Every other mode
        // zooms the video and makes the container full screen.
        if (playerMode == PlayerMode.FIT_MODE) {
            videoPlayerView.init(scope.scopeId, player, ResizeMode.FIT)
            container.clipToOutline = true
        } else {
            videoPlayerView.init(scope.scopeId, player, ResizeMode.ZOOM)
            container.makeFullScreen()
        }
    }

    private fun setupWidgets() {
        with(muteToggle) {
            visibility = if (isMuteButtonVisible) View.VISIBLE else View.GONE
            // The toggle is initialized only when it is shown, so a hidden toggle is never bound
            // to the player.
            if (isMuteButtonVisible) {
                init(
                    muteController = player,
                    playable = feedElement.toPlayable(),
                    audioStateObservable = audioStateObservable
                )
            }
        }

        // The trailing lambda runs on the controller's interaction. When playback has ended in a
        // compact story block with auto-pause on, it clears the flag and seeks to zero, so the
        // next play starts from the beginning.
        playPauseController?.init(
            playbackController = player,
            playable = feedElement.toPlayable(),
            caption = videoCaption,
            storyBlockCommander = storyBlockCommander,
        ) {
            // Restart from the beginning if playback ended in the compact story block with auto-pause on.
            if (
                storyBlockCompactStateProvider.isInCompactStoryBlockView
                && enableAutoPauseInStoryBlock
                && isVideoEnded
            ) {
                isVideoEnded = false
                player.seekTo(0L)
            }
        }

        // The tap listener is installed only when there is a play/pause controller. On each tap it
        // records analytics, rewinds an ended video if needed, toggles playback and then tells the
        // story block commander. The rewind comes before playPause, so an ended video plays again
        // from position zero.
        if (playPauseController != null) {
            playTrackingViewModel.registerPlaybackLifeCycle(player)
            videoPlayerView.setOnClickListener {
                playTrackingViewModel.makeAnalyticsEventAndCallback(
                    player,
                    feedElement.toPlayable(),
                    playId
                )
                // Restart from the beginning if playback ended in the compact story block with auto-pause on.
                if (storyBlockCompactStateProvider.isInCompactStoryBlockView && enableAutoPauseInStoryBlock && isVideoEnded) {
                    isVideoEnded = false
                    player.seekTo(0L)
                }
                videoPlayerView.playPause()
                storyBlockCommander.onUserPlayVideo()
            }
        }

        // The surface itself is hidden from accessibility services, so interaction goes through
        // the widgets instead.
        videoPlayerView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        // The end of playback is reported only when TalkBack is off.
        videoPlayerView.setOnPlaybackEndedListener {
            // The flag is set whether or not TalkBack is on. The ended event is sent only when
            // TalkBack is not confirmed on; a null context counts as off because of the != true
            // check.
            isVideoEnded = true
            if (context?.isTalkbackEnabled != true) {
                playerSharedViewModel.onEvent(
                    PlayerSharedViewModel.UiEvent.OnVideoPlaybackEnded(feedElement)
                )
            }
        }

        with(btnMore) {
            init(feedElement.logo)
            setOnClickListener {
                playerSharedViewModel.onEvent(
                    PlayerSharedViewModel.UiEvent.OnMoreClicked(feedElement)
                )
            }
        }

        with(closeView) {
            // The close and PiP actions both record a close-full-screen event, while the
            // full-screen action records an enter event. Only close and full-screen also send a UI
            // event.
            init(
                onCloseClickListener = {
                    playerSharedViewModel.onEvent(PlayerSharedViewModel.UiEvent.OnCloseClicked)
                    playerSharedViewModel.trackCloseFullScreenEvent(
                        feedElement.toPlayable(),
                        playId
                    )
                },
                onFullscreenClickListener = {
                    playerSharedViewModel.onEvent(PlayerSharedViewModel.UiEvent.OnFullScreenClicked)
                    playerSharedViewModel.trackEnterFullScreenEvent(
                        feedElement.toPlayable(),
                        playId
                    )
                },
                onPipClickListener = {
                    playerSharedViewModel.trackCloseFullScreenEvent(
                        feedElement.toPlayable(),
                        playId
                    )
                },
                playbackSource = CloseView.PlaybackSource.Video(player)
            )
        }

        titleView.apply {
            // INVISIBLE hides the title but keeps its layout space, unlike GONE.
            visibility = if (isShowCaption.not()) View.INVISIBLE else View.VISIBLE
            setTitle(videoTitle)
        }
    }

    override fun onPause() {
        super.onPause()
        if (initializationSkipped()) return
        // While in picture-in-picture, pausing is skipped so playback continues in the PiP window.
        // onStop still pauses unconditionally.
        if (!requireActivity().isInPictureInPictureMode) {
            videoPlayerView.pause()
        }
    }

    override fun onStop() {
        super.onStop()
        if (initializationSkipped()) return
        videoPlayerView.pause()
    }

    override fun onDestroyView() {
        // The listener is removed before super.onDestroyView(), while requireContext() is still
        // usable.
        removeAccessibilityListener()
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )
        if (initializationSkipped()) return

        setupPlayerMode()
        setupWidgets()
        playerSharedViewModel.onUpdateFeedElementState()
        // initialize managers
        initPreviousNextVideoLayoutManager()
        initPipAwareConstraintLayout()

        // collectLatest cancels the previous action when a newer last-feed-item value arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            playerSharedViewModel.lastFeedItemFlow.collectLatest (
                lastFeedItemAction(this@BasePlayerFragment)
            )
        }

        setupAccessibilityListener()
        // Tracking VisibleElement
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            playerSharedViewModel.visibleElementId.collect(
                visibleElementCollector(this@BasePlayerFragment))
        }
    }

    /**
     * A missing parent scope is treated as the signal that this fragment was not set up, so the
     * lifecycle hooks above skip their work.
     */
    private fun initializationSkipped() = scope.parentScope == null

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
        // If a video is not visible, it means that it is different video view that calls this function.
        // BasePlayerFragment doesn't know who called it.
        // All current FW instances are receiving this callback.
        if (playerSharedViewModel.visibleElementId.value != feedElement.id) return

        // A fragment already in FULL_BLEED_MODE looks the same in PiP, so there is no mode to
        // switch.
        if (playerMode == PlayerMode.FULL_BLEED_MODE) return // Already in full bleed mode, nothing to switch.

        // For example, a FIT_MODE fragment switches to full bleed when it enters PiP and returns
        // to FIT when it leaves.
        if (isInPictureInPictureMode) {
            setPlayerMode(videoPlayerView, PlayerMode.FULL_BLEED_MODE, container) // change player mode to full bleed
        } else {
            setPlayerMode(videoPlayerView, playerMode, container) // change player mode back to what it was
        }
    }

    open fun onVisibilityChanged(
        isVisible: Boolean
    ) {
        // resumed is false when there is no activity or its lifecycle is below RESUMED.
        val resumed = activity?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) ?: false
        val isPip = requireActivity().isInPictureInPictureMode
        // The player is treated as active when the activity is resumed or in PiP, so a paused
        // activity showing PiP still counts as active.
        videoPlayerView.onVisibilityChanged(
            isVisible,
            resumed || isPip,
            playerSharedViewModel.newestVisiblePlayable
        )
    }

    internal fun calculatePlayingState(
        autoPlayVideoViewModel: AutoPlayVideoViewModel
    ) {
        // When both the story block and PiP are open, the earlier saved value is kept unchanged.
        if (autoPlayVideoViewModel.isStoryBlockAndPIPOpened) return
        // Saves true only when this fragment is the visible element and its player is playing. A
        // playing but hidden fragment saves false.
        autoPlayVideoViewModel.wasPlayingBeforeOnPause = isCurrentFragmentVisible && player.isPlaying
    }
}
