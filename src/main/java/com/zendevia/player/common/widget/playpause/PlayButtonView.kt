/*
 * A play/pause button view that connects a playback controller to a view model and redraws itself
 * from the view model's UI state. init must run first: it binds DI to the view's lifecycle, stores
 * the caption, playable, commander and click callback, hooks the click handler and state
 * listeners, and then collects playButtonUiState on the nearest lifecycle owner's scope. Player
 * events, talkback changes and freeze or unfreeze calls only push values into the view model, and
 * every visible change comes back through render.
 */
package com.zendevia.player.common.widget.playpause

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.zendevia.common.isTalkbackEnabled
import com.zendevia.di.android.EmptyScope
import com.zendevia.di.android.ViewScopeComponent
import com.zendevia.di.android.lazyViewModel
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.lazy.SynchronizedLazyImpl
import com.zendevia.di.scope.DiScope
import com.zendevia.player.common.Playable
import com.zendevia.player.common.PlayerState
import com.zendevia.player.common.databinding.FwPlayerCommonViewPlayButtonBinding
import com.zendevia.player.common.storyblock.StoryBlockCommander
import com.zendevia.player.common.widget.TalkbackSupport
import com.zendevia.player.listeners.StateListener
import com.zendevia.player.player.Player
import com.zendevia.player.player.controller.PlayerPlaybackController
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal class PlayButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    FrameLayout(context, attrs), PlayPauseController, StateListener, TalkbackSupport,
    ViewScopeComponent {

    override val view: View = this

    override val scope: DiScope = EmptyScope()
    private val binding = FwPlayerCommonViewPlayButtonBinding.inflate(LayoutInflater.from(context), this, true)
    private val viewModel by lazyViewModel<PlayButtonViewModel>()
    /**
     * Resolved from the DI scope under the "playId" qualifier on first access, which is the first
     * click; it throws if the scope holds no such value.
     */
    private val playId: String by SynchronizedLazyImpl(
        PlayButtonViewLazyInjectString(this, "playId", ParametersHolder()),
        null
    )
    /**
     * Set in init; a click or render before init throws UninitializedPropertyAccessException.
     */
    private lateinit var playable: Playable
    private lateinit var caption: String
    private var storyBlockCommander: StoryBlockCommander? = null
    private var playPauseClickListener: (() -> Unit)? = null

    /**
     * Applies the whole UI state: visibility and alpha on the container, then description, icon,
     * visibility and tint on the inner button.
     */
    private fun render(binding: FwPlayerCommonViewPlayButtonBinding, playButtonUiState: PlayButtonUiState) {
        isVisible = playButtonUiState.isWidgetVisible
        alpha = playButtonUiState.buttonAlpha

        binding.btnPlayPause.apply {
            val newDescription = context.getString(playButtonUiState.contentDescriptionResource, caption)
            // Accessibility focus is cleared only when the description text actually changes, so
            // repeated emissions with the same text leave focus alone.
            if (newDescription != binding.btnPlayPause.contentDescription) {
                binding.btnPlayPause.contentDescription = newDescription
                binding.btnPlayPause.performAccessibilityAction(
                    AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS,
                    null
                )
            }
            contentDescription = context.getString(playButtonUiState.contentDescriptionResource, caption)
            binding.btnPlayPause.setImageResource(playButtonUiState.buttonDrawable)
            visibility = if (playButtonUiState.isButtonVisible) View.VISIBLE else View.GONE
            binding.btnPlayPause.setColorFilter(playButtonUiState.buttonTint)
        }
    }

    /**
     * Registers both the view model and this view as state listeners and replaces the click
     * handler; updatePlayer calls it again for a new controller.
     */
    private fun setPlaybackController(
        playbackController: PlayerPlaybackController,
        playPauseClickListener: (() -> Unit)? = null
    ) {
        viewModel.registerPlaybackLifeCycle(playbackController)
        binding.btnPlayPause.setOnClickListener {
            // Analytics run before playPause, so the controller's isPlaying still shows the
            // pre-toggle state that decides between pause and play or resume.
            viewModel.makeAnalyticsEventAndCallback(playbackController, playable, playId)
            playPauseClickListener?.invoke()
            playbackController.playPause()
            storyBlockCommander?.onUserPlayVideo()
        }
        playbackController.addPlayerStateListener(this)
    }

    private fun setupPlayButtonStateListener() {
        // The view must already sit in a tree with a LifecycleOwner, otherwise requireNotNull
        // throws IllegalArgumentException.
        val owner = requireNotNull(this.findViewTreeLifecycleOwner()) { "Cannot find LifecycleOwner" }
        owner.lifecycleScope.launch {
            // The StateFlow hands its current value to a new collector, so the first render
            // happens as soon as collection starts.
            viewModel
                .playButtonUiState
                .collectLatest { playButtonUiState ->
                    render(binding,playButtonUiState)
                }
        }
    }

    /**
     * Only flips isFrozen in the view model; the mapping to UI state decides what freezing shows.
     */
    fun freeze() { viewModel.onFreeze(true) }

    fun unfreeze() {
        viewModel.onFreeze(false)
    }

    /**
     * Ignores state and playable; it reads isPlaying from the player and re-queries talkback, so
     * each event refreshes both fields.
     */
    override fun onPlayerEvent(state: PlayerState, playable: Playable, player: Player) {
        viewModel.onPlayEvent(
            isPlaying = player.isPlaying,
            isTalkbackOn = context.isTalkbackEnabled
        )
    }

    /**
     * Reuses the click callback stored by init; caption, playable and commander keep their earlier
     * values.
     */
    fun updatePlayer(playbackController: PlayerPlaybackController) {
        setPlaybackController(playbackController, playPauseClickListener)
    }

    override fun setTalkbackMode(isTalkbackOn: Boolean) {
        viewModel.onTalkbackMode(isTalkbackOn)
    }

    override fun init(
        playbackController: PlayerPlaybackController,
        playable: Playable,
        caption: String,
        storyBlockCommander: StoryBlockCommander?,
        playPauseClickListener: (() -> Unit)?
    ) {
        bindDiToViewLifecycle()
        this@PlayButtonView.storyBlockCommander = storyBlockCommander
        this@PlayButtonView.playPauseClickListener = playPauseClickListener
        // Sets visibility at once from the current state, before the first collected UI state is
        // rendered.
        isVisible = viewModel.playButtonState.value.isPlayButtonVisible
        setPlaybackController(playbackController, playPauseClickListener)
        // Caption must be set before setupPlayButtonStateListener, because the first render
        // formats it into the content description.
        this@PlayButtonView.caption = caption
        this@PlayButtonView.playable = playable
        setupPlayButtonStateListener()
    }
}
