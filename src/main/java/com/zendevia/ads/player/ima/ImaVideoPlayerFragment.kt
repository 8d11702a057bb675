/*
 * Plays a before-video ad in a fragment and keeps the surrounding player UI locked until the ad is
 * done. onCreate loads the BeforeVideoAd from the repository, and onViewCreated builds the view
 * model and sends the first PrepareVideoEvent. subscribeToActions turns each view-model event into
 * a call on videoPlayerView. IMA ad callbacks in onImaAdEvent switch between freezeUi and
 * adCompleted, which shares the freezeFunctionality and isAdFinished flags with the click, error
 * and playback-ended handlers. Visibility changes rebuild the player through a fixed sequence of
 * events, tracked by the view model's visibilityFlag.
 */
package com.zendevia.ads.player.ima

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.zendevia.ads.player.databinding.FwAdsPlayerImaFragmentBinding
import com.zendevia.ads.player.imaAdsPlayerFeatureScope
import com.zendevia.ads.player.ima.internal.ImaAdsPlayerViewModel
import com.zendevia.ads.player.ima.internal.InitializePlayerEvent
import com.zendevia.ads.player.ima.internal.PauseEvent
import com.zendevia.ads.player.ima.internal.PlayEvent
import com.zendevia.ads.player.ima.internal.PlayerVisibilityEvent
import com.zendevia.ads.player.ima.internal.PrepareVideoEvent
import com.zendevia.ads.player.ima.internal.ReleasePlayerEvent
import com.zendevia.ads.player.ima.internal.ResumePlayerEvent
import com.zendevia.ads.player.ima.internal.SeekToStartEvent
import com.zendevia.ads.player.internal.log.AdsPlayerLogger
import com.zendevia.common.PlayerMode
import com.zendevia.common.ResizeMode
import com.zendevia.common.feed.BeforeVideoAd
import com.zendevia.common.feed.FeedElement
import com.zendevia.common.product.Product
import com.zendevia.common.secondsToMillis
import com.zendevia.di.android.getViewModelKey
import com.zendevia.di.android.summonFactory
import com.zendevia.di.common.DiParameter
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.lazy.SynchronizedLazyImpl
import com.zendevia.di.lazy.lazyInject
import com.zendevia.di.scope.DiScope
import com.zendevia.error.FwErrorReporter
import com.zendevia.error.ads.AdsError
import com.zendevia.logger.LogTarget
import com.zendevia.player.common.BasicFeedElementRepository
import com.zendevia.player.common.ImaAdEvent
import com.zendevia.player.common.Playable
import com.zendevia.player.common.PlayerSharedViewModel
import com.zendevia.player.common.databinding.FwPlayerCommonNextPreviousVideoBinding
import com.zendevia.player.common.getVideoId
import com.zendevia.player.common.pip.PipAwareConstraintLayout
import com.zendevia.player.common.videoPlayer.BaseShoppableVideoPlayerFragment
import com.zendevia.player.common.videoPlayer.VideoPlayerView
import com.zendevia.player.common.widget.caption.SubtitleToggleView
import com.zendevia.player.common.widget.close.CloseView
import com.zendevia.player.common.widget.more.MoreView
import com.zendevia.player.common.widget.mute.MuteToggleView
import com.zendevia.player.common.widget.playpause.PlayPauseController
import com.zendevia.player.common.widget.title.TitleView
import com.zendevia.player.errors.PlayerError
import com.zendevia.player.listeners.ErrorListener
import com.zendevia.player.listeners.ImaAdListener
import com.zendevia.player.player.Player
import com.zendevia.shopping.view.ShoppingOverlay
import com.zendevia.shopping.view.productcards.ProductCardsView
import com.zendevia.uikit.getResizeMode
import com.zendevia.uikit.toPlayable
import kotlinx.coroutines.launch

/**
 * Receives ad lifecycle callbacks as ImaAdListener, because the fragment passes itself when
 * creating the player. Receives playback failures as ErrorListener, registered on videoPlayerView
 * in onViewCreated.
 */
class ImaVideoPlayerFragment : BaseShoppableVideoPlayerFragment(), ImaAdListener, ErrorListener {

    /**
     * Set in onCreateView and cleared in onDestroyView. The binding getter throws a
     * NullPointerException outside that window.
     */
    private var _binding: FwAdsPlayerImaFragmentBinding? = null
    private val binding: FwAdsPlayerImaFragmentBinding
        get() = _binding!!

    /**
     * Resolved from scope on first use rather than at construction, since scope depends on the
     * fragment's arguments. Throws IllegalStateException if the scope provides no reporter.
     */
    private val errorReporter: FwErrorReporter by ParametersHolder().let { paramsHolder ->
        SynchronizedLazyImpl<FwErrorReporter>({
            val value: FwErrorReporter? =
                scope.provideOrNull(createKey("", FwErrorReporter::class.java), paramsHolder)
            value ?: throw IllegalStateException("No value found for type ${FwErrorReporter::class.java}")
        }, null)
    }

    /**
     * Read only when changeResizeMode restores the resize mode after the ad.
     */
    private val playerMode: PlayerMode by ParametersHolder().let { paramsHolder ->
        SynchronizedLazyImpl<PlayerMode>({
            val value: PlayerMode? =
                scope.provideOrNull(createKey("", PlayerMode::class.java), paramsHolder)
            value ?: throw IllegalStateException("No value found for type ${PlayerMode::class.java}")
        }, null)
    }

    /**
     * Built lazily from the video id, so the arguments are read on first access rather than when
     * the fragment is constructed.
     */
    override val scope: DiScope by lazy { imaAdsPlayerFeatureScope(getVideoId()) }
    /**
     * Assigned in onViewCreated. Any earlier access, or any access when initialization was
     * skipped, throws UninitializedPropertyAccessException.
     */
    internal lateinit var viewModel: ImaAdsPlayerViewModel
    /**
     * Assigned in onCreate. feedElement, products and videoTitle all read it, so it stays unset
     * when initializationSkipped is true.
     */
    private lateinit var beforeVideoAd: BeforeVideoAd
    private val logger: AdsPlayerLogger by ParametersHolder().let { paramsHolder ->
        SynchronizedLazyImpl<AdsPlayerLogger>({
            val value: AdsPlayerLogger? =
                scope.provideOrNull(createKey("", AdsPlayerLogger::class.java), paramsHolder)
            value ?: throw IllegalStateException("No value found for type ${AdsPlayerLogger::class.java}")
        }, null)
    }

    /**
     * True from the ad's Started event until adCompleted. While true, handleFreezeFunctionality
     * drops More clicks.
     */
    private var freezeFunctionality: Boolean = false
    /**
     * Starts false and becomes true only in adCompleted. It gates playback-ended forwarding,
     * unfreezing on error, and re-freezing in setMenuVisibility.
     */
    private var isAdFinished: Boolean = false
    /**
     * Set once in onViewCreated. unFreezeUi uses it to decide whether the question, poll and CTA
     * views reappear.
     */
    private var isFullscreen: Boolean = false

    /**
     * Returns the current player, creating one when none exists. initializePlayer reads binding,
     * so this must not be touched before onCreateView or after onDestroyView.
     */
    override val player: Player
        get() {
            if (adSupportedPlayer == null) {
                initializePlayer()
            }
            return adSupportedPlayer!!
        }

    /**
     * Cleared by ReleasePlayerEvent, so the next InitializePlayerEvent or read of player creates a
     * fresh instance through createAdSupportedPlayer.
     */
    internal var adSupportedPlayer: Player? = null

    override val btnMore: MoreView
        get() = binding.titleBar.more

    override val closeView: CloseView
        get() = binding.titleBar.close

    override val container: ConstraintLayout
        get() = binding.container

    override val feedElement: FeedElement
        get() = beforeVideoAd

    override val feedElementId: String
        get() = feedElement.elementId

    override val muteToggle: MuteToggleView
        get() = binding.titleBar.muteToggle

    override val pipAwareConstraintLayout: PipAwareConstraintLayout
        get() = binding.pipAwareContainer

    override val playPauseController: PlayPauseController
        get() = binding.btnPlayPause

    override val previousNextPreviousVideoBinding: FwPlayerCommonNextPreviousVideoBinding
        get() = binding.previousNextVideoLayout

    override val productCardsView: ProductCardsView
        get() = binding.productCardsView

    /**
     * Gives an empty list when the ad carries no products.
     */
    override val products: List<Product>
        get() = beforeVideoAd.products.orEmpty()

    override val shoppingOverlay: ShoppingOverlay
        get() = binding.shoppingOverlay

    override val titleView: TitleView
        get() = binding.titleBar.title

    override val videoPlayerView: VideoPlayerView
        get() = binding.videoPlayerView

    override val videoTitle: String
        get() = beforeVideoAd.elementCaption

    override val subtitleToggle: SubtitleToggleView
        get() = binding.titleBar.subtitleToggle

    override val playId: String by lazyInject("playId")

    /**
     * Main-thread handler used only for the delayed resize. Its queue is emptied in onDestroyView
     * so no callback touches videoPlayerView after the binding is gone.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no parent scope, none of the fields below are set, and every later lifecycle method
        // returns early for the same reason.
        if (initializationSkipped) return
        val repository: BasicFeedElementRepository? =
            scope.provideOrNull(createKey("", BasicFeedElementRepository::class.java), ParametersHolder())
        if (repository == null) {
            throw IllegalStateException("No value found for type ${BasicFeedElementRepository::class.java}")
        }
        // Throws when the id is missing from the repository or belongs to an element that is not a
        // BeforeVideoAd.
        beforeVideoAd = repository.getFeedElementById(getVideoId()) as? BeforeVideoAd ?: throw IllegalArgumentException("Cannot proceed without video!")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FwAdsPlayerImaFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (initializationSkipped) {
            return
        }

        // The view-model key includes the scope id, so each scope gets its own
        // ImaAdsPlayerViewModel. The factory receives beforeVideoAd as its parameter.
        val key = createKey("", ImaAdsPlayerViewModel::class.java)
        val factory = summonFactory(key, ParametersHolder(listOf(DiParameter(beforeVideoAd)))) as ViewModelProvider.Factory
        viewModel = ViewModelProvider(this, factory)
            .get(key.getViewModelKey(scope.scopeId), ImaAdsPlayerViewModel::class.java)
        // An ended signal is forwarded to the shared view model only after the ad is finished, so
        // the end of the ad itself does not advance the feed.
        videoPlayerView.setOnPlaybackEndedListener {
            if (isAdFinished) {
                playerSharedViewModel.onEvent(PlayerSharedViewModel.UiEvent.OnVideoPlaybackEnded(feedElement))
            }
        }

        // Clicks on More are ignored while an ad holds freezeFunctionality.
        binding.titleBar.more.setOnClickListener {
            handleFreezeFunctionality(job = {
                playerSharedViewModel.onEvent(
                    PlayerSharedViewModel.UiEvent.OnMoreClicked(
                        feedElement
                    )
                )
            })
        }
        videoPlayerView.addErrorListener(this)
        binding.ctaButton.onViewCreated(beforeVideoAd.duration.secondsToMillis())

        initQuestionView(binding)
        initPollView(binding)

        binding.subtitleView.init(videoPlayerView)

        subscribeToActions()
        subscribeToSharedViewModelActions()

        // Compact story-block views are treated as not fullscreen, which hides questions, polls
        // and the CTA after the ad.
        isFullscreen = !isInCompactViewStoryBlock
        // playWhenReady comes from the current visibility flag, so a fragment created off screen
        // only prepares without starting.
        viewModel.sendEvent(
            PrepareVideoEvent(
                viewModel.feedElement.toPlayable(),
                viewModel.visibilityFlag.get()
            )
        )
    }

    override fun onResume() {
        super.onResume()
        if (initializationSkipped) return
        // Resume needs four conditions: the fragment is visible, shopping is closed, the overlay
        // is hidden, and the story block is not in the fullscreen-flow state while shown in
        // compact view. The same check runs for the shared ResumePlayer action.
        if (isCurrentFragmentVisible) {
            if (!viewModel.shoppingOpen && !viewModel.overlay.isVisible()) {
                if (!(viewModel.fullscreenChecker.isStoryBlockFullScreenStateFlow().value && viewModel.storyBlock.isInCompactStoryBlockView)) {
                    viewModel.sendEvent(ResumePlayerEvent)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        if (initializationSkipped) {
            return
        }

        // Pending resize callbacks are dropped before the binding is cleared, because they read
        // videoPlayerView through binding.
        handler.removeCallbacksAndMessages(null)
        videoPlayerView.stop()
        videoPlayerView.release()
        // Cleared last, since stop and release above still reach the view through binding.
        _binding = null
    }

    override fun onError(error: PlayerError, playable: Playable?) {
        // A failure while the ad is still running restores the controls. After the ad, the UI is
        // already unfrozen. Every error is reported as PlaybackFailed either way.
        if (!isAdFinished) {
            unFreezeUi()
        }
        errorReporter.report(AdsError.PlaybackFailed(error.message))
    }

    override fun onImaAdEvent(event: ImaAdEvent) {
        // Completion and an ad error both end the ad through adCompleted. An error is also
        // reported and logged remotely with the ad tag URL.
        when (event) {
            is ImaAdEvent.AllAdsCompleted -> adCompleted()
            is ImaAdEvent.AdError -> {
                adCompleted()
                errorReporter.report(AdsError.ImaAdFailed)
                logger.i("$event - ${beforeVideoAd.adTagUrl}", LogTarget.REMOTE)
            }
            is ImaAdEvent.Started -> {
                // Locks the UI and the More action and marks the ad unfinished, in case the
                // fragment is reused after an earlier completion.
                freezeUi()
                freezeFunctionality = true
                isAdFinished = false
            }
            is ImaAdEvent.Loaded -> {
                // Forces FIT while the ad plays. changeResizeMode switches to the element's own
                // mode once the ad completes.
                videoPlayerView.setResizeMode(ResizeMode.FIT)
            }
            else -> Unit
        }
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // Re-freezes when the page becomes the visible one before the ad has finished. The
        // _binding check skips this when the view does not exist yet or is already destroyed.
        if (menuVisible && !isAdFinished && _binding != null) {
            freezeUi()
        }
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        super.onVisibilityChanged(isVisible)

        // Acts only on a real change, so repeated calls with the same value send no events.
        if (viewModel.visibilityFlag.get() != isVisible) {
            viewModel.visibilityFlag.set(isVisible)
            if (isVisible) {
                viewModel.sendEvent(PlayEvent)
            } else {
                // Hiding rebuilds the player in a fixed order. Release clears adSupportedPlayer,
                // so InitializePlayerEvent creates a new one before the prepare. The prepare uses
                // playWhenReady false because the flag was just set to false. Pause and seek then
                // reset playback, and the CTA button is told the player is hidden.
                viewModel.sendEvent(ReleasePlayerEvent)
                viewModel.sendEvent(InitializePlayerEvent)
                viewModel.sendEvent(
                    PrepareVideoEvent(
                        viewModel.feedElement.toPlayable(),
                        viewModel.visibilityFlag.get()
                    )
                )

                viewModel.sendEvent(PauseEvent)
                viewModel.sendEvent(SeekToStartEvent())
                viewModel.sendEvent(PlayerVisibilityEvent(viewModel.visibilityFlag.get()))
            }
        }
    }

    override fun onShoppingOpen() {
        super.onShoppingOpen()
        // The view model keeps this flag for the resume checks in onResume and the ResumePlayer
        // action.
        viewModel.shoppingOpen = true
    }

    override fun onShoppingClosed() {
        super.onShoppingClosed()
        viewModel.shoppingOpen = false
    }

    /**
     * Tells the CTA the current visibility, lifts both freeze flags, restores the controls, and
     * schedules the resize-mode change.
     */
    private fun adCompleted() {
        viewModel.sendEvent(PlayerVisibilityEvent(viewModel.visibilityFlag.get()))
        freezeFunctionality = false
        isAdFinished = true
        unFreezeUi()
        changeResizeMode()
    }

    // Without a parent scope the fragment was restored outside its feature and stays inert
    private val initializationSkipped: Boolean
        get() = scope.parentScope == null

    private fun initPollView(binding: FwAdsPlayerImaFragmentBinding) {
        if (isInCompactViewStoryBlock) {
            return
        }
        with(binding.pollView) {
            // Outside a compact story block only. The 0.7f argument is passed unchanged to the
            // poll view.
            init(0.7f, true)
        }
    }

    private fun initQuestionView(binding: FwAdsPlayerImaFragmentBinding) {
        if (isInCompactViewStoryBlock) {
            return
        }
        with(binding.questionView) {
            init(
                0.7f,
                { isResultsOpen: Boolean ->
                    if (viewModel.visibilityFlag.get()) {
                        viewModel.sendEvent(if (isResultsOpen) PauseEvent else ResumePlayerEvent)
                    }
                }
            )
        }
    }

    /**
     * Creates a player only when none exists, then binds the same instance to the play/pause
     * button and the player view. It reads binding, so it must run while the view exists.
     */
    internal fun initializePlayer() {
        if (adSupportedPlayer == null) {
            createAdSupportedPlayer()
        }

        adSupportedPlayer?.let {
            binding.btnPlayPause.updatePlayer(it)
        }

        videoPlayerView.setPlayerInstance(adSupportedPlayer!!)
    }

    internal fun prepareVideo(playable: Playable, playWhenReady: Boolean) {
        videoPlayerView.prepare(playable, playWhenReady)
    }

    private fun subscribeToActions() {
        // The collector is tied to the view lifecycle, so it stops before onDestroyView clears the
        // binding it uses.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events.collect {
                when (it) {
                    InitializePlayerEvent -> initializePlayer()
                    is PrepareVideoEvent -> prepareVideo(it.playable, it.playWhenReady)
                    // Play and resume are skipped while shopping is open. Pause always goes
                    // through.
                    PlayEvent -> if (!isShoppingOpen) {
                        videoPlayerView.play()
                    }
                    PauseEvent -> videoPlayerView.pause()
                    ResumePlayerEvent ->
                        if (!isShoppingOpen) {
                            videoPlayerView.resume()
                        }
                    is SeekToStartEvent -> {
                        videoPlayerView.seekTo(0L)
                    }
                    ReleasePlayerEvent -> {
                        // The player view is released before the reference is dropped, so the next
                        // initialization starts from a new player.
                        videoPlayerView.release()
                        adSupportedPlayer = null
                    }
                    is PlayerVisibilityEvent -> binding.ctaButton.onPlayerVisibilityChanged(it.isVisible)
                }
            }
        }
    }

    private fun subscribeToSharedViewModelActions() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Only pause and resume actions from the shared view model are handled. Pause is
            // unconditional, and resume applies the same visibility, shopping, overlay and
            // story-block checks as onResume.
            playerSharedViewModel.actionFlow.collect {
                when (it) {
                    is PlayerSharedViewModel.Action.PausePlayer -> {
                        videoPlayerView.pause()
                    }

                    is PlayerSharedViewModel.Action.ResumePlayer -> {
                        if (isCurrentFragmentVisible) {
                            if (!viewModel.shoppingOpen && !viewModel.overlay.isVisible()) {
                                if (!(viewModel.fullscreenChecker.isStoryBlockFullScreenStateFlow().value && viewModel.storyBlock.isInCompactStoryBlockView)) {
                                    viewModel.sendEvent(ResumePlayerEvent)
                                }
                            }
                        }
                    }

                    else -> Unit
                }
            }
        }
    }

    /**
     * Runs the job only while no ad holds the freeze. Otherwise the action is silently dropped.
     */
    private fun handleFreezeFunctionality(job: () -> Unit) {
        if (freezeFunctionality.not()) {
            job()
        }
    }

    private fun createAdSupportedPlayer() {
        // Asks the orchestrator for a new ad-capable player keyed by the ad's element id. It
        // passes this fragment so the player can deliver ad events to onImaAdEvent.
        adSupportedPlayer = playerOrchestrator.getNewAdsSupportedPlayer(
            beforeVideoAd.elementId,
            this,
            videoPlayerView
        )
    }

    /**
     * Restores what freezeUi hid. Product cards follow isProductCardsVisible. Question, poll and
     * CTA follow isFullscreen. The poll is expanded only outside the compact story block. Swipe
     * navigation is unlocked and the subtitles return.
     */
    private fun unFreezeUi() {
        with(binding) {
            previousNextVideoLayout.imgArrowNextVideo.visibility = View.VISIBLE
            previousNextVideoLayout.imgArrowPrevVideo.visibility = View.VISIBLE

            titleBar.more.visibility = View.VISIBLE

            productCardsView.isVisible = isProductCardsVisible()

            btnPlayPause.unfreeze()
            titleBar.close.visibility = View.VISIBLE
            titleBar.title.visibility = View.VISIBLE

            questionView.isVisible = isFullscreen
            pollView.isVisible = isFullscreen
            if (!isInCompactViewStoryBlock) {
                pollView.requestExpand()
            }
        }

        playerSharedViewModel.onEvent(PlayerSharedViewModel.UiEvent.OnSwipeUnLockRequired)
        binding.titleBar.spacer.visibility = View.GONE
        binding.ctaButton.isVisible = isFullscreen
        binding.subtitleView.isVisible = true
    }

    /**
     * Hides navigation arrows, More, Close, the title, product cards, question, poll, CTA and
     * subtitles, and freezes play/pause. It also shows the title-bar spacer and asks the shared
     * view model to lock swiping.
     */
    private fun freezeUi() {
        binding.previousNextVideoLayout.imgArrowNextVideo.visibility = View.GONE
        binding.previousNextVideoLayout.imgArrowPrevVideo.visibility = View.GONE

        binding.titleBar.more.visibility = View.GONE
        productCardsView.visibility = View.GONE
        binding.btnPlayPause.freeze()
        binding.titleBar.close.visibility = View.GONE
        binding.titleBar.title.visibility = View.GONE

        binding.questionView.isVisible = false
        binding.pollView.isVisible = false

        playerSharedViewModel.onEvent(PlayerSharedViewModel.UiEvent.OnSwipeLockRequired)
        binding.titleBar.spacer.visibility = View.VISIBLE

        binding.ctaButton.isVisible = false
        binding.subtitleView.isVisible = false
    }

    private fun changeResizeMode() {
        // Runs 100 ms after completion. FIT_MODE always gives FIT, and any other mode uses the
        // resize mode of the feed element.
        handler.postDelayed(
            {
                if (playerMode == PlayerMode.FIT_MODE) {
                    videoPlayerView.setResizeMode(ResizeMode.FIT)
                } else {
                    videoPlayerView.setResizeMode(feedElement.getResizeMode())
                }
            },
            CHANGE_RESIZE_MODE_DELAY_IN_MILLIS,
        )
    }

    companion object {
        private const val CHANGE_RESIZE_MODE_DELAY_IN_MILLIS = 100L
        /**
         * Stores the video id and the parent scope id as string arguments on the new fragment.
         */
        fun newInstance(videoId: String, parentScopeId: String) =
            ImaVideoPlayerFragment().apply {
                arguments = Bundle().apply {
                    putString("DI_PARENT_SCOPE_ID_ARG", parentScopeId)
                    putString("VIDEO_ID_ARG", videoId)
                }
            }
    }
}
