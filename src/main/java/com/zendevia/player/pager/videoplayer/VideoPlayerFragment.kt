/*
 * Turns one feed element into a playable page whose lifecycle drives a view model and a player
 * from the scope's orchestrator. The scope comes from the video id, and only a scope with a parent
 * lets setup run. onCreate loads the video from the scope's repository. onViewCreated wires the
 * overlay widgets to the view model and turns each action the view model emits into a call on the
 * video player view. onDestroyView releases that view and then the orchestrator's player under the
 * same video id. The player, the video and the binding must all exist before they are read, so the
 * order of these lifecycle steps matters.
 */
package com.zendevia.player.pager.videoplayer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.zendevia.common.feed.FeedElement
import com.zendevia.di.android.lazyViewModel
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.lazy.lazyInject
import com.zendevia.di.scope.DiScope
import com.zendevia.player.common.BasicFeedElementRepository
import com.zendevia.player.common.databinding.FwPlayerCommonNextPreviousVideoBinding
import com.zendevia.player.common.getVideoId
import com.zendevia.player.common.pip.PipAwareConstraintLayout
import com.zendevia.player.common.videoPlayer.BasePlayerFragment
import com.zendevia.player.common.videoPlayer.VideoPlayerView
import com.zendevia.player.common.widget.caption.SubtitleToggleView
import com.zendevia.player.common.widget.close.CloseView
import com.zendevia.player.common.widget.more.MoreView
import com.zendevia.player.common.widget.mute.MuteToggleView
import com.zendevia.player.common.widget.playpause.PlayPauseController
import com.zendevia.player.common.widget.title.TitleView
import com.zendevia.player.pager.videoplayer.databinding.FwVideoPlayerVideoPlayerFragmentBinding
import com.zendevia.player.pager.videoplayer.internal.VideoPlayerViewModel
import com.zendevia.player.player.Player
import kotlinx.coroutines.launch

/**
 * The page of a video in the player pager: the video with its title bar, play/pause, arrows,
 * subtitles, question and poll, played by a player of the scope's orchestrator and driven by its
 * view model (prepared when created, started when visible, paused and rewound when hidden).
 */
class VideoPlayerFragment : BasePlayerFragment() {

    /**
     * Built on first access from the video id, so the fragment's arguments must already be set, as
     * newInstance does.
     */
    override val scope: DiScope by lazy { videoPlayerFeatureScope(getVideoId()) }

    /**
     * Non-null only between onCreateView and onDestroyView; the getter below throws outside that
     * window, and so does every view override that reads it.
     */
    private var _binding: FwVideoPlayerVideoPlayerFragmentBinding? = null
    private val binding: FwVideoPlayerVideoPlayerFragmentBinding
        get() = _binding!!

    private val viewModel: VideoPlayerViewModel by lazyViewModel()

    /**
     * Set only in onCreate, and only when the scope has a parent; feedElement, videoTitle and
     * player throw if read before that.
     */
    private lateinit var video: FeedElement

    override val container: ConstraintLayout
        get() = binding.container

    override val pipAwareConstraintLayout: PipAwareConstraintLayout
        get() = binding.pipAwareContainer

    override val closeView: CloseView
        get() = binding.titleBar.close

    override val btnMore: MoreView
        get() = binding.titleBar.more

    override val muteToggle: MuteToggleView
        get() = binding.titleBar.muteToggle

    override val subtitleToggle: SubtitleToggleView
        get() = binding.titleBar.subtitleToggle

    override val videoPlayerView: VideoPlayerView
        get() = binding.videoPlayerView

    override val playPauseController: PlayPauseController
        get() = binding.btnPlayPause

    override val titleView: TitleView
        get() = binding.titleBar.title

    override val previousNextPreviousVideoBinding: FwPlayerCommonNextPreviousVideoBinding
        get() = binding.previousNextVideoLayout

    override val feedElement: FeedElement
        get() = video

    /**
     * The first access asks the orchestrator for a player keyed by the video id and bound to the
     * view, so it needs both the video and the binding; onDestroyView releases it under the same
     * id.
     */
    override val player: Player by lazy {
        playerOrchestrator.getNewRegularPlayer(video.id, videoPlayerView)
    }

    override val videoTitle: String
        get() = video.caption

    /**
     * Injected lazily under the "playId" qualifier.
     */
    override val playId: String by lazyInject("playId")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no parent scope, nothing is set up; onViewCreated, onResume, onPause and
        // onDestroyView repeat this guard, because video and the view wiring would be missing.
        if (scope.parentScope == null) return
        // Looked up with an empty qualifier and empty parameters; a missing binding fails here
        // with IllegalArgumentException rather than later.
        val repository = requireNotNull(
            scope.provideOrNull(createKey("", BasicFeedElementRepository::class.java), ParametersHolder())
        ) { "No value found for type ${BasicFeedElementRepository::class.java}" }
        // An id with no element in the repository also stops creation with
        // IllegalArgumentException.
        video = requireNotNull(repository.getFeedElementById(getVideoId())) { "Cannot proceed without video!" }
        videoCaption = video.caption
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached to the parent, because the fragment manager adds the returned root itself.
        _binding = FwVideoPlayerVideoPlayerFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (scope.parentScope == null) return

        // The subtitle overlay follows the same player view that plays the video.
        binding.subtitleView.init(videoPlayerView, isEnabled = true)
        // Question and poll events go straight to the view model; the poll is created as not
        // permanent.
        binding.questionView.init(
            onOpened = viewModel::onQuestionOpened,
            onQuestionAnswered = viewModel::onQuestionInteractionAnswered,
        )
        binding.pollView.init(
            isPermanent = false,
            onPollAnswered = viewModel::onPollAnswered,
        )

        // The collection runs on the view lifecycle, so it stops when the view is destroyed and
        // restarts with a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.actionsFlow.collect { action ->
                when (action) {
                    is VideoPlayerViewModel.Action.Prepare -> videoPlayerView.prepare(action.playable, action.playWhenReady)
                    VideoPlayerViewModel.Action.Start -> videoPlayerView.play()
                    VideoPlayerViewModel.Action.Pause -> videoPlayerView.pause()
                    VideoPlayerViewModel.Action.Resume -> videoPlayerView.resume()
                    is VideoPlayerViewModel.Action.SeekTo -> videoPlayerView.seekTo(action.position)
                }
            }
        }
        // Called after the collector is launched, so the actions that onViewCreated leads the view
        // model to emit can reach the view.
        viewModel.onViewCreated()
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        super.onVisibilityChanged(isVisible)
        // Visibility goes to the view model on every change; the view model decides whether to
        // start or pause.
        viewModel.onVisibilityChanged(isVisible)
    }

    override fun onResume() {
        super.onResume()
        if (scope.parentScope == null) return
        // Passes whether this page is the visible one, so a resumed page that is off screen is not
        // started.
        viewModel.onResumed(isCurrentFragmentVisible)
    }

    override fun onPause() {
        // The playing state is computed before super.onPause runs.
        if (scope.parentScope != null) calculatePlayingState(viewModel)
        super.onPause()
    }

    override fun onDestroyView() {
        if (scope.parentScope != null) {
            // Runs before super and before the binding is cleared, because videoPlayerView reads
            // the binding; the view is released first, then the player under the id it was created
            // with.
            videoPlayerView.release()
            playerOrchestrator.releasePlayer(video.id)
        }
        super.onDestroyView()
        // Cleared last so the view hierarchy is not kept past the view's life.
        _binding = null
    }

    companion object {
        /**
         * Keys of the two ids placed in the arguments by newInstance.
         */
        private const val DI_PARENT_SCOPE_ID_ARG = "DI_PARENT_SCOPE_ID_ARG"
        private const val VIDEO_ID_ARG = "VIDEO_ID_ARG"

        /**
         * Stores both ids in the arguments, so a fragment recreated by the system still has them.
         */
        fun newInstance(videoId: String, parentScopeId: String): VideoPlayerFragment =
            VideoPlayerFragment().apply {
                arguments = Bundle().apply {
                    putString(DI_PARENT_SCOPE_ID_ARG, parentScopeId)
                    putString(VIDEO_ID_ARG, videoId)
                }
            }
    }
}
