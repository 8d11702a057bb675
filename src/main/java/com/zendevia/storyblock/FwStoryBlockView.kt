/*
 * Embeds a story-block player in a FrameLayout and ties it to a dependency scope, view models and
 * fragments. Each init builds a fresh scope and feed id, resolves shared collaborators from it,
 * gets a StoryBlockViewModel from the nearest ViewModelStoreOwner and starts its initializer on
 * that view model's scope. Collectors on uiScope react to view model states (loader visibility,
 * feed-load callbacks, showing the player pager), to shared player actions (fullscreen activity,
 * option menu sheets, shopping overlay callbacks), to picture-in-picture changes and to
 * more-options visibility. Window attach and detach forward viewport events when
 * pauseWhenNotVisible is set. destroy cancels the coroutine work and either unbinds the scope or
 * keeps it bound in parentScopeHolder while this feed is fullscreen.
 */
package com.zendevia.storyblock

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.zendevia.common.PlayerMode
import com.zendevia.common.SdkStateHolder
import com.zendevia.common.getActivity
import com.zendevia.common.getCurrentLocale
import com.zendevia.common.di.ParentScopeHolder
import com.zendevia.common.feed.Streamable
import com.zendevia.common.livestream.LivestreamStatus
import com.zendevia.common.locale.LocaleController
import com.zendevia.di.android.ViewScopeComponent
import com.zendevia.di.android.findNearestViewModelStoreOwner
import com.zendevia.di.android.getViewModelKey
import com.zendevia.di.android.summonFactory
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.functions.scope
import com.zendevia.di.lazy.SynchronizedLazyImpl
import com.zendevia.di.scope.DiScope
import com.zendevia.error.FwErrorListener
import com.zendevia.error.FwErrorObservable
import com.zendevia.error.sdk.SdkLevelError
import com.zendevia.error.storyblock.StoryBlockError
import com.zendevia.feed.fullscreen.FullscreenStateHolder
import com.zendevia.logger.LogTarget
import com.zendevia.player.common.AudioStateObservable
import com.zendevia.player.common.PlayerFeedElementRepository
import com.zendevia.player.common.PlayerOrchestrator
import com.zendevia.player.common.PlayerSharedViewModel
import com.zendevia.player.common.pip.PipObservable
import com.zendevia.player.common.widget.more.MoreOptionsViewHelper
import com.zendevia.player.pager.PlayerActivity
import com.zendevia.player.pager.PlayerPagerFragment
import com.zendevia.player.pager.PlayerPagerView
import com.zendevia.player.pager.optionmenu.OptionMenuSheetDialogFragment
import com.zendevia.player.pager.optionmenu.internal.OptionMenuScreenType
import com.zendevia.storyblock.databinding.FwStoryBlockStoryblockViewBinding
import com.zendevia.storyblock.internal.FeedLoadedState
import com.zendevia.storyblock.internal.FeedLoadingState
import com.zendevia.storyblock.internal.HiddenState
import com.zendevia.storyblock.internal.LoadingState
import com.zendevia.storyblock.internal.PlayingState
import com.zendevia.storyblock.internal.ReadyState
import com.zendevia.storyblock.internal.StoryBlockInitializer
import com.zendevia.storyblock.internal.StoryBlockScopeModule
import com.zendevia.storyblock.internal.StoryBlockViewModel
import com.zendevia.storyblock.internal.log.StoryBlockLogger
import com.zendevia.viewoptions.ViewOptions
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Implements ViewScopeComponent by exposing itself as view plus a replaceable scope; the scope
 * initializer calls getActivity()!!, so constructing the view with a context that yields no
 * activity throws a NullPointerException.
 */
class FwStoryBlockView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), ViewScopeComponent {

    companion object {

        /**
         * Tag used to look up the PlayerPagerFragment in fragmentManager when toggling its
         * accessibility.
         */
        private const val PLAYER_FRAGMENT_TAG = "PLAYER_FRAGMENT_TAG"
        private const val DEFAULT_PAUSE_WHEN_NOT_VISIBLE = true
    }

    /**
     * Assigned in initInternal; showOpenMoreDialog, onShowPlayerAction and the accessibility
     * toggle throw UninitializedPropertyAccessException if they run before init.
     */
    private lateinit var fragmentManager: FragmentManager
    /**
     * Last listener passed to setOnErrorListener; SDK and lifecycle errors are sent to it
     * directly, so they reach it even before clientErrorObservable exists; only setOnErrorListener
     * changes it.
     */
    private var errorListener: FwErrorListener? = null
    /**
     * Set by onShowPlayerAction and reset by init; the Compose layout listener removes itself once
     * this is true.
     */
    private var isShowPlayerActionFinished = false
    /**
     * Set when PlayingState arrives while the view has no visible area under Compose, so the
     * layout listener shows the player on the next layout in which the view is visible.
     */
    internal var isComposeShowPlayerActionDelay = false

    /**
     * Owner of the view lifecycle, handed to the player pager view.
     */
    private lateinit var lifecycleOwner: LifecycleOwner

    /**
     * Error reporting component to report external errors to client app
     */
    private lateinit var clientErrorObservable: FwErrorObservable

    /**
     * Flag to determine if the player should be paused when the view is not visible
     */
    private var pauseWhenNotVisible = DEFAULT_PAUSE_WHEN_NOT_VISIBLE

    /**
     * Shared player view model
     */
    private lateinit var sharedViewModel: PlayerSharedViewModel

    /**
     * Pager view that hosts the player
     */
    private var playerPagerView: PlayerPagerView? = null
    /**
     * These three are assigned in initInternal and read after init, mainly by destroy.
     */
    private lateinit var viewModel: StoryBlockViewModel
    private lateinit var parentScopeHolder: ParentScopeHolder
    private lateinit var fullscreenStateHolder: FullscreenStateHolder

    /**
     * Replaced by a new random UUID on every init; it is passed to the scope module and used for
     * the picture-in-picture and fullscreen checks and the fullscreen intent.
     */
    private var feedId = UUID.randomUUID().toString()
    private var viewOptions: ViewOptions = ViewOptions.Builder().build()
    var feedLoadListener: FeedLoadListener? = null
    var shoppingOverlayListener: StoryBlockShoppingOverlayListener? = null

    override val view: View = this

    /**
     * Construction-time scope built from the initial feed id and default options; initInternal
     * unbinds it and replaces it with a new one on each init.
     */
    override var scope: DiScope = scope(StoryBlockScopeModule(this.getActivity()!!, feedId, viewOptions))

    /**
     * Getters backed by provideFromScope resolve on every access, so after init they read from the
     * new scope; an unbound type throws IllegalStateException.
     */
    private val playerOrchestrator: PlayerOrchestrator get() = provideFromScope()
    /**
     * Inflated with attachToParent set to true, so the layout becomes a child of this FrameLayout
     * during construction.
     */
    internal val binding: FwStoryBlockStoryblockViewBinding =
        FwStoryBlockStoryblockViewBinding.inflate(LayoutInflater.from(context), this, true)
    private val moreOptionsViewHelper: MoreOptionsViewHelper get() = provideFromScope()
    private val playerFeedElementRepository: PlayerFeedElementRepository get() = provideFromScope()
    internal val pipObservable: PipObservable get() = provideFromScope()
    private val playerMode: PlayerMode get() = provideFromScope()
    private val audioStateObservable: AudioStateObservable get() = provideFromScope()

    /**
     * Both flags start false, so a new view is neither initialized nor destroyed; init sets
     * initialized, destroy clears it and sets destroyed.
     */
    private val isInitialized = AtomicBoolean(false)
    private val isDestroyed = AtomicBoolean(false)
    /**
     * Unlike the getters above, these lazies resolve once from whichever scope is current on first
     * access and keep that instance after the scope is replaced.
     */
    private val localeController: LocaleController by lazyProvide()
    private val logger: StoryBlockLogger by lazyProvide()

    /**
     * Qualified lookup deciding the Jetpack Compose path in setupForJetpackCompose and in the
     * PlayingState branch.
     */
    private val isUsedOnJetpackCompose: Boolean get() = provideFromScope("USED_ON_JETPACK_COMPOSE_QUALIFIER")

    /**
     * Created on each init with a SupervisorJob on the main dispatcher, so a failing collector
     * does not cancel its siblings; destroy cancels it as a whole.
     */
    private lateinit var uiScope: CoroutineScope
    /**
     * Serializes onShowPlayerAction so the state collector and the Compose layout listener cannot
     * replace the pager at the same time.
     */
    private val mutex = Mutex()
    /**
     * Kept so destroy can unregister the Compose layout listener if it has not removed itself.
     */
    private var composeLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Initializes the story block player view. Can be called only once. Create new instance if you need to re-init.
     *
     * @param fragmentManager Fragment manager used for the player pager and the option menu dialogs
     * @param lifecycleOwner Lifecycle owner handed to the player pager view
     * @param viewOptions Options for the view
     * @param pauseWhenNotVisible Flag to determine if the player should be paused when the view is not visible
     */
    fun init(
        fragmentManager: FragmentManager,
        lifecycleOwner: LifecycleOwner,
        viewOptions: ViewOptions,
        pauseWhenNotVisible: Boolean = DEFAULT_PAUSE_WHEN_NOT_VISIBLE
    ) {
        // Holding the view's monitor keeps init and destroy from interleaving.
        synchronized(this) {
            if (!SdkStateHolder.isSdkInitialized()) {
                errorListener?.onFwError(SdkLevelError.SdkNotInitialized)
                return
            }

            // Cleared before the already-initialized check, so a view that was destroyed (which
            // cleared isInitialized) can be initialized again.
            isDestroyed.set(false)

            if (isInitialized.get()) {
                errorListener?.onFwError(
                    StoryBlockError.InitializationFailed("StoryBlockView is already initialized! Create a new instance if you need a change.")
                )
                logger.e(
                    "StoryBlockView is already initialized! Create a new instance if you need a change.",
                    LogTarget.EXTERNAL
                )
                return
            }
            // Must exist before initInternal, which launches its collectors on this scope.
            uiScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
            this.pauseWhenNotVisible = pauseWhenNotVisible
            this.lifecycleOwner = lifecycleOwner
            isShowPlayerActionFinished = false
            isComposeShowPlayerActionDelay = false
            // Drops any pager still in the container from an earlier session before the new scope
            // is built.
            removeCurrentPlayerPagerView()
            initInternal(fragmentManager, viewOptions)
            // Set only after initInternal returns; if that throws, for example when no
            // ViewModelStoreOwner is found, the view stays uninitialized.
            isInitialized.set(true)
        }
    }

    /**
     * Destroys the story block player view. Releases the audio state, removes the player and the listeners,
     * cancels the running work, destroys the shared view model and releases the scope
     * unless the player is shown in fullscreen.
     */
    fun destroy() {
        synchronized(this) {
            if (!SdkStateHolder.isSdkInitialized()) {
                errorListener?.onFwError(SdkLevelError.SdkNotInitialized)
                return
            }

            // A second destroy without an init in between only reports DestructionFailed.
            if (isDestroyed.get()) {
                errorListener?.onFwError(StoryBlockError.DestructionFailed("StoryBlockView is already destroyed!"))
                return
            }
            // Audio release, pager removal and listener cleanup run before the isInitialized
            // check, so they also happen on a view that was never initialized.
            audioStateObservable.release()
            removeCurrentPlayerPagerView()
            composeLayoutListener?.let { view.viewTreeObserver.removeOnGlobalLayoutListener(it) }
            composeLayoutListener = null
            errorListener?.let { clientErrorObservable.removeListener(it) }
            feedLoadListener = null
            shoppingOverlayListener = null

            // In that case isDestroyed stays false, so calling destroy again repeats the cleanup
            // and the error.
            if (!isInitialized.get()) {
                errorListener?.onFwError(StoryBlockError.DestructionFailed("StoryBlockView is not initialized!"))
                return
            }
            // The view model scope is cancelled first, which stops the initializer launched in
            // initInternal; then the shared view model is destroyed and the UI collectors are
            // cancelled.
            viewModel.viewModelScope.cancel()
            sharedViewModel.destroy()
            uiScope.cancel()

            // While this feed is fullscreen the scope is not unbound but stored in
            // parentScopeHolder.
            if (fullscreenStateHolder.isFullscreen(feedId)) {
                parentScopeHolder.scope = scope
            } else {
                unbindDi()
            }

            isInitialized.set(false)
            isDestroyed.set(true)
        }
    }

    /**
     * Called automatically by onAttachedToWindow when pauseWhenNotVisible is set to true during initialization.
     * Otherwise call this method when the view becomes visible to the user during your own logic.
     */
    fun onViewportEntered() {
        // Failing preconditions other than the SDK check are only logged, not sent to the error
        // listener.
        if (!SdkStateHolder.isSdkInitialized()) {
            errorListener?.onFwError(SdkLevelError.SdkNotInitialized)
            return
        }
        if (!isInitialized.get()) {
            logger.w("StoryBlockView is not initialized!", LogTarget.EXTERNAL)
            return
        }

        if (isDestroyed.get()) {
            logger.w("StoryBlockView is destroyed!", LogTarget.EXTERNAL)
            return
        }
        // The view model's shared view model gets the viewport-enter event, and the field resolved
        // from the scope gets the attach event.
        viewModel.playerSharedViewModel.onEvent(PlayerSharedViewModel.UiEvent.OnEnterViewPort)
        sharedViewModel.onEvent(PlayerSharedViewModel.UiEvent.OnStoryBlockAttached)
    }

    /**
     * Pause invoked when [FwStoryBlockView] is left viewport.
     * [FwStoryBlockView.onViewportLeft] will be called automatically by onDetachedFromWindow when pauseWhenNotVisible
     * is set to true during initialization.
     * Otherwise call this method when the view is not visible to the user by your own logic.
     */
    fun onViewportLeft() {
        if (!SdkStateHolder.isSdkInitialized()) {
            errorListener?.onFwError(SdkLevelError.SdkNotInitialized)
            return
        }

        // Unlike onViewportEntered, an uninitialized or destroyed view returns here without
        // logging.
        if (!isInitialized.get()) {
            return
        }

        if (isDestroyed.get()) {
            return
        }
        viewModel.playerSharedViewModel.onEvent(PlayerSharedViewModel.UiEvent.OnPausePlayer)
        sharedViewModel.onEvent(PlayerSharedViewModel.UiEvent.OnStoryBlockDetached)
    }

    /**
     * Pause the player.
     */
    fun pause() {
        // There is no initialization check, so calling this before init throws
        // UninitializedPropertyAccessException on viewModel.
        if (!SdkStateHolder.isSdkInitialized()) {
            errorListener?.onFwError(SdkLevelError.SdkNotInitialized)
            return
        }
        viewModel.playerSharedViewModel.onEvent(PlayerSharedViewModel.UiEvent.OnPausePlayer)
    }

    /**
     * Resume the player.
     */
    fun play() {
        // Same as pause: this reads viewModel without an initialization check.
        if (!SdkStateHolder.isSdkInitialized()) {
            errorListener?.onFwError(SdkLevelError.SdkNotInitialized)
            return
        }
        viewModel.playerSharedViewModel.onEvent(PlayerSharedViewModel.UiEvent.OnStartPlayer)
        // Besides the start event, the player interactor is told the user started playback.
        viewModel.playerInteractor.onUserPlayVideo()
    }

    fun openFullscreen() {
        if (!SdkStateHolder.isSdkInitialized()) {
            errorListener?.onFwError(SdkLevelError.SdkNotInitialized)
            return
        }
        // The orchestrator is told to resync before the activity starts; the intent carries the
        // scope id, feed id, story-block entry point and current element index, so the activity
        // can open at the element now shown.
        playerOrchestrator.reSyncRequiresOnClose()
        context.startActivity(
            PlayerActivity.getIntent(
                context,
                scope.scopeId,
                feedId,
                PlayerActivity.EntryPoint.STORY_BLOCK,
                playerFeedElementRepository.getCurrentElementIndex()
            )
        )
    }

    /**
     * Set [FwErrorListener]
     */
    fun setOnErrorListener(listener: FwErrorListener) {
        // Unregisters the previous listener before adding the new one, so at most one listener
        // added here stays registered; clientErrorObservable is lateinit, so calling this before
        // init throws.
        errorListener
            ?.let(clientErrorObservable::removeListener)
        clientErrorObservable.addListener(listener)
        errorListener = listener
    }

    /**
     * Remove [FwErrorListener].
     */
    fun removeOnErrorListener(listener: FwErrorListener) {
        // Removes the listener from the observable only; the errorListener field keeps its value.
        clientErrorObservable.removeListener(listener)
    }

    /**
     * Get feed id.
     */
    fun getFeedId(): String = feedId

    /**
     * Builds a new pager bound to the current lifecycle owner, fragment manager and scope id with
     * an empty callback, and adds it filling the container.
     */
    private fun addCurrentPlayerPagerView(fragmentManager: FragmentManager) {
        playerPagerView = PlayerPagerView(context).apply {
            initialize(
                lifecycleOwner,
                fragmentManager,
                scope.scopeId,
                0
            ) {}
        }.also {
            binding.container.addView(
                it,
                LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
        }
    }

    /**
     * Destroys the current pager and clears every child of the container.
     */
    private fun removeCurrentPlayerPagerView() {
        playerPagerView?.destroy()
        binding.container.removeAllViews()
    }

    /**
     * Removal comes first, so the container never holds two pagers.
     */
    private fun replaceCurrentPlayerPagerView(fragmentManager: FragmentManager) {
        removeCurrentPlayerPagerView()
        addCurrentPlayerPagerView(fragmentManager)
    }

    private fun initInternal(fragmentManager: FragmentManager, viewOptions: ViewOptions) {
        // Applies the current locale when one is found, before the scope is rebuilt.
        getCurrentLocale()?.let(localeController::setLocale)
        // The old scope is unbound before the new one, with a new feed id and the given options,
        // is created and bound.
        unbindDi()
        feedId = UUID.randomUUID().toString()
        this.viewOptions = viewOptions
        val feedScopeModule = StoryBlockScopeModule(
            activity = getActivity()!!,
            embedInstanceId = feedId,
            viewOptions = viewOptions
        )
        scope = scope(feedScopeModule)
        bindDi()
        this.fragmentManager = fragmentManager
        // These four are resolved only after bindDi, so they come from the new scope; the shared
        // view model is initialized once here.
        clientErrorObservable = provideFromScope()
        sharedViewModel = provideFromScope<PlayerSharedViewModel>().apply { init() }
        parentScopeHolder = provideFromScope()
        fullscreenStateHolder = provideFromScope()

        // On every emission the cover's visibility comes from isInPipMode(feedId), not from the
        // emitted value; when shown it gets its mode-dependent background and swallows touches.
        uiScope.launch {
            pipObservable.isInPipModeStateFlow.collect {
                // Cover the story block while its player is shown in picture-in-picture
                val isInPipMode = pipObservable.isInPipMode(feedId)
                if (isInPipMode) {
                    applyRoundedCornersToPipCoverIfNeeded()
                    blockGesturesWhenPipCoverShown()
                }
                binding.pipCover.visibility = if (isInPipMode) View.VISIBLE else View.GONE
            }
        }

        // A newly started video is paused while this feed is in picture-in-picture; otherwise the
        // action is ignored.
        sharedViewModel.actionFlow
            .filterIsInstance<PlayerSharedViewModel.Action.NewVideoStartedPlaying>()
            .onEach {
                if (!pipObservable.isInPipMode(feedId)) return@onEach
                sharedViewModel.onEvent(PlayerSharedViewModel.UiEvent.OnPausePlayer)
            }
            .launchIn(uiScope)

        // Accessibility in the player pager fragment is off while more options are visible and on
        // otherwise.
        uiScope.launch {
            moreOptionsViewHelper.isMorOptionsVisibleFlow.collect { isVisible ->
                enableAccessibilityInPlayerPagerFragment(!isVisible)
            }
        }

        // Key with an empty qualifier; the store key below is derived from the current scope id.
        val viewModelKey = createKey("", StoryBlockViewModel::class.java)
        val viewModelFactory = summonFactory(viewModelKey, ParametersHolder()) as ViewModelProvider.Factory
        // requireNotNull throws IllegalArgumentException with this message when no owner is found
        // from this view.
        val viewModelStoreOwner = requireNotNull(view.findNearestViewModelStoreOwner()) {
            "Cannot find ViewModelStoreOwner"
        }
        viewModel = ViewModelProvider(viewModelStoreOwner, viewModelFactory).get(
            viewModelKey.getViewModelKey(scope.scopeId),
            StoryBlockViewModel::class.java
        )

        // Collectors and the Compose listener are set up before the initializer coroutine is
        // launched on the view model's scope.
        subscribeToViewModelActions()
        setupForJetpackCompose()
        viewModel.viewModelScope.launch(block = StoryBlockInitializer(viewModel))
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Before init, onViewportEntered only logs a warning, and onViewportLeft returns silently.
        if (pauseWhenNotVisible) {
            onViewportEntered()
        }
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (pauseWhenNotVisible) {
            onViewportLeft()
        }
    }

    /**
     * Only under Compose: on each global layout with a visible area, the listener removes itself
     * if the player is already shown, or shows it and removes itself if showing was deferred;
     * otherwise it keeps listening.
     */
    private fun setupForJetpackCompose() {
        if (!isUsedOnJetpackCompose) return
        val jetpackComposeFeatureObserver = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val visibleRect = Rect()
                val isVisible: Boolean = view.getLocalVisibleRect(visibleRect)
                if (!isVisible) return

                if (isShowPlayerActionFinished) {
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    return
                }

                if (isComposeShowPlayerActionDelay) {
                    uiScope.launch {
                        onShowPlayerAction()
                    }
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(jetpackComposeFeatureObserver)
        composeLayoutListener = jetpackComposeFeatureObserver
    }

    private fun subscribeToViewModelActions() {
        uiScope.launch {
            viewModel.stateFlow.collect { state ->
                when (state) {
                    // Mapping as written: LoadingState hides the loader and HiddenState shows it.
                    LoadingState.INSTANCE -> binding.loader.visibility = View.GONE

                    HiddenState.INSTANCE -> binding.loader.visibility = View.VISIBLE

                    FeedLoadingState.INSTANCE -> feedLoadListener?.onFeedLoadStateChanged(FeedLoadState.Loading)

                    // ReadyState is reported to the listener as an empty feed.
                    ReadyState.INSTANCE -> feedLoadListener?.onFeedLoadStateChanged(FeedLoadState.EmptyFeed)

                    FeedLoadedState.INSTANCE -> feedLoadListener?.onFeedLoadStateChanged(FeedLoadState.FeedLoaded)

                    // Shared actions are subscribed to on each PlayingState emission before the
                    // player is shown; under Compose with no visible area, showing is deferred to
                    // the layout listener.
                    PlayingState.INSTANCE -> {
                        subscribeToSharedActions()
                        if (isUsedOnJetpackCompose) {
                            val scrollViewRect = Rect()
                            val isVisible: Boolean = view.getLocalVisibleRect(scrollViewRect)
                            if (isVisible) {
                                onShowPlayerAction()
                            } else {
                                isComposeShowPlayerActionDelay = true
                            }
                        } else {
                            onShowPlayerAction()
                        }
                    }
                }
            }
        }
    }

    /**
     * Hides the loader, swaps in a new pager and marks the show as finished, all under the mutex.
     */
    internal suspend fun onShowPlayerAction() {
        mutex.withLock {
            binding.loader.visibility = View.GONE
            replaceCurrentPlayerPagerView(fragmentManager)
            isShowPlayerActionFinished = true
        }
    }

    internal fun subscribeToSharedActions() {
        // Player mode is resolved once for this collector and reused for every option menu it
        // opens.
        val playerMode: PlayerMode = provideFromScope()

        uiScope.launch {
            sharedViewModel.actionFlow.collect { action ->
                when {
                    // A failed video feed load hides the loader.
                    action == PlayerSharedViewModel.Action.VideoFeedLoadingFailed -> binding.loader.visibility =
                        View.GONE

                    // Both fullscreen actions go through openFullscreen, including its SDK check.
                    action is PlayerSharedViewModel.Action.OpenFullscreenStoryBlock -> openFullscreen()

                    action is PlayerSharedViewModel.Action.NotifyFullScreenClicked -> openFullscreen()

                    // isMoreOptions is true only when the element is a Streamable whose livestream
                    // status is ACTIVE; a non-Streamable gives null, which does not equal ACTIVE.
                    action is PlayerSharedViewModel.Action.OpenMore -> {
                        val optionMenuSheetDialogFragment =
                            OptionMenuSheetDialogFragment.newInstance(
                                scopeId = scope.scopeId,
                                feedElement = action.feedElement,
                                playerMode = playerMode,
                                isPortrait = true,
                                isMoreOptions = (action.feedElement as? Streamable)?.status == LivestreamStatus.ACTIVE
                            )
                        showOpenMoreDialog(optionMenuSheetDialogFragment)
                    }

                    // Same as the more-options menu but opened directly on the subtitle details
                    // screen.
                    action is PlayerSharedViewModel.Action.OpenSubtitleSelection -> {
                        val optionMenuSheetDialogFragment = OptionMenuSheetDialogFragment.newInstance(
                            scopeId = scope.scopeId,
                            feedElement = action.feedElement,
                            playerMode = playerMode,
                            isPortrait = true,
                            isMoreOptions = (action.feedElement as? Streamable)?.status == LivestreamStatus.ACTIVE,
                            optionMenuScreenType = OptionMenuScreenType.SUBTITLE_DETAILS
                        )
                        showOpenMoreDialog(optionMenuSheetDialogFragment)
                    }

                    // Caption selection opens the same subtitle details screen but without
                    // isPortrait, so the fragment's default for that parameter applies.
                    action is PlayerSharedViewModel.Action.OpenCaptionSelection -> {
                        val optionMenuSheetDialogFragment = OptionMenuSheetDialogFragment.newInstance(
                            scopeId = scope.scopeId,
                            feedElement = action.feedElement,
                            playerMode = playerMode,
                            isMoreOptions = (action.feedElement as? Streamable)?.status == LivestreamStatus.ACTIVE,
                            optionMenuScreenType = OptionMenuScreenType.SUBTITLE_DETAILS
                        )
                        showOpenMoreDialog(optionMenuSheetDialogFragment)
                    }

                    // Opening and closing shopping are reported as true and false to the overlay
                    // listener.
                    action is PlayerSharedViewModel.Action.ShoppingOpen -> {
                        shoppingOverlayListener?.onShoppingOverlayStateChanged(true)
                    }

                    action is PlayerSharedViewModel.Action.ShoppingClose -> {
                        shoppingOverlayListener?.onShoppingOverlayStateChanged(false)
                    }
                }
            }
        }
    }

    /**
     * Adds the sheet to R.id.container with no tag; commitAllowingStateLoss lets the commit go
     * ahead after the host state is saved instead of throwing, at the risk of the transaction
     * being lost.
     */
    private fun showOpenMoreDialog(optionMenuSheetDialogFragment: OptionMenuSheetDialogFragment) {
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.add(R.id.container, optionMenuSheetDialogFragment, null)
        fragmentTransaction.commitAllowingStateLoss()
    }

    internal fun blockGesturesWhenPipCoverShown() {
        // The listener returns true for every event, so touches on the cover are consumed and do
        // not reach the player beneath it.
        binding.pipCover.setOnTouchListener { _, _ -> true }
    }

    internal fun applyRoundedCornersToPipCoverIfNeeded() {
        // Fit mode uses the cover drawable; any other mode uses a plain background color.
        if (playerMode == PlayerMode.FIT_MODE) {
            val background = ContextCompat.getDrawable(context, com.zendevia.uikit.R.drawable.fw__bg_pip_cover)
            binding.pipCover.background = background
        } else {
            val backgroundColor = ContextCompat.getColor(context, com.zendevia.uikit.R.color.fw__bg_pip_cover_color)
            binding.pipCover.setBackgroundColor(backgroundColor)
        }
    }

    /**
     * Enables or disables accessibility in the player pager fragment.
     */
    internal fun enableAccessibilityInPlayerPagerFragment(enable: Boolean) {
        // The safe cast yields null when no fragment has this tag or it is another type, and then
        // nothing happens.
        val playerPagerFragment =
            fragmentManager.findFragmentByTag(PLAYER_FRAGMENT_TAG) as? PlayerPagerFragment
        playerPagerFragment?.enableAccessibility(enable)
    }

    /**
     * Resolves a dependency from the current scope, failing when none is bound.
     */
    private inline fun <reified T : Any> provideFromScope(
        qualifier: String = "",
        paramsHolder: ParametersHolder = ParametersHolder()
    ): T {
        // javaObjectType maps primitives such as Boolean to their boxed class, so qualified
        // Boolean bindings resolve; a missing binding throws IllegalStateException naming the
        // type.
        val key = createKey(qualifier, T::class.javaObjectType)
        return scope.provideOrNull(key, paramsHolder) as T?
            ?: throw IllegalStateException("No value found for type ${T::class.javaObjectType}")
    }

    /**
     * Resolves a dependency from the scope that is current on first access.
     */
    private inline fun <reified T : Any> lazyProvide(qualifier: String = ""): Lazy<T> {
        // One parameters holder is captured for the lazy, and the value is resolved at most once,
        // from the scope current at first access.
        val paramsHolder = ParametersHolder()
        return SynchronizedLazyImpl({ provideFromScope<T>(qualifier, paramsHolder) }, null)
    }
}
