/*
 * A single image button that acts as close, fullscreen or picture-in-picture, depending on
 * CloseViewModel's state. init subscribes the view to a video player or a livestream, draws the
 * view model's current state and forwards each click action to the caller's callback. Player and
 * livestream events reach the view model as one playing flag through onPlayingStateChanged. init
 * must run while the view is in a tree that has a LifecycleOwner.
 */
package com.zendevia.player.common.widget.close

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.zendevia.common.widget.WidgetImage
import com.zendevia.di.android.ViewScopeComponent
import com.zendevia.di.android.lazyViewModel
import com.zendevia.di.scope.DiScope
import com.zendevia.livestream.LivestreamState
import com.zendevia.livestream.LivestreamStateListener
import com.zendevia.livestream.LivestreamStateObservable
import com.zendevia.player.common.Playable
import com.zendevia.player.common.PlayerState
import com.zendevia.player.common.databinding.FwPlayerCommonViewCloseBinding
import com.zendevia.player.listeners.StateListener
import com.zendevia.player.player.Player
import com.zendevia.player.player.observable.PlayerPlaybackObservable
import com.zendevia.uikit.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class CloseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs),
    ViewScopeComponent,
    StateListener,
    LivestreamStateListener {

    override val view: View
        get() = this

    /**
     * Which kind of playback this view listens to: a video player's state events or a livestream's
     * state events.
     */
    sealed interface PlaybackSource {
        data class Video(
            val stateListener: PlayerPlaybackObservable
        ) : PlaybackSource

        data class Livestream(
            val stateListener: LivestreamStateObservable
        ) : PlaybackSource
    }

    override val scope: DiScope = closeFeatureScope

    /**
     * Inflated with attachToParent set to true, so the layout becomes a child of this FrameLayout
     * as soon as the view is built.
     */
    private val binding = FwPlayerCommonViewCloseBinding.inflate(LayoutInflater.from(context), this, true)

    private val viewModel by lazyViewModel<CloseViewModel>()

    /**
     * Uses the custom drawable if there is one, else the default close icon. mutate() gives the
     * drawable its own state, so setTint does not change other users of the same resource.
     */
    private fun getCloseIcon(customCloseIcon: WidgetImage?): Drawable? {
        val icon = ContextCompat.getDrawable(context, customCloseIcon?.drawableRes ?: R.drawable.fw__ic_close)?.mutate()
        customCloseIcon?.tintColor?.let { tintColor ->
            icon?.setTint(tintColor)
        }
        return icon
    }

    /**
     * Same as getCloseIcon, but with the down arrow as the default.
     */
    private fun getPipIcon(customPipIcon: WidgetImage?): Drawable? {
        val icon = ContextCompat.getDrawable(context, customPipIcon?.drawableRes ?: R.drawable.fw__ic_down)?.mutate()
        customPipIcon?.tintColor?.let { tintColor ->
            icon?.setTint(tintColor)
        }
        return icon
    }

    /**
     * Picks the icon in this order: fullscreen, then PiP, then close. For example, if isPipVisible
     * and isCloseVisible are both true, the PiP icon is shown. If no flag is set, the default
     * close icon is used with no custom tint.
     */
    private fun renderUiState(binding: FwPlayerCommonViewCloseBinding, uiState: CloseUiState) {
        isVisible = !uiState.hideFullScreenIcon

        // While the view is hidden, the icon is left as it is.
        if (uiState.hideFullScreenIcon) {
            return
        }

        val icon: Drawable? = when {
            uiState.isFullScreenVisible -> ContextCompat.getDrawable(
                context,
                com.zendevia.player.common.R.drawable.fw_player_common_fullscreen
            )
            uiState. isPipVisible -> getPipIcon(uiState.customPipIcon)
            uiState.isCloseVisible -> getCloseIcon(uiState.customCloseIcon)
            else -> ContextCompat.getDrawable(context, R.drawable.fw__ic_close)
        }
        binding.imgClose.setImageDrawable(icon)
    }

    private fun subscribeToPlaybackSource(playbackSource: PlaybackSource) {
        when (playbackSource) {
            is PlaybackSource.Livestream -> playbackSource.stateListener.addLivestreamStateListener(this)
            is PlaybackSource.Video -> playbackSource.stateListener.addPlayerStateListener(this)
        }
    }

    /**
     * Throws IllegalArgumentException if no LifecycleOwner is found up the view tree. The action
     * callbacks default to doing nothing.
     */
    fun init(
        onCloseClickListener: () -> Unit = {},
        onFullscreenClickListener: () -> Unit = {},
        onPipClickListener: () -> Unit = {},
        playbackSource: PlaybackSource?
    ) {
        val lifecycleOwner = requireNotNull(this.findViewTreeLifecycleOwner()) {
            "Cannot find LifecycleOwner"
        }
        bindDiToViewLifecycle()

        // A click only goes to the view model, which decides which CloseUiAction to send.
        binding.root.setOnClickListener { viewModel.onClicked() }

        playbackSource?.let {
            subscribeToPlaybackSource(it)
        }
        // Draws uiState once, as it stands now. This method sets up no further rendering.
        renderUiState(binding, viewModel.uiState)

        // Collects in the lifecycle's scope, so the callbacks stop when that lifecycle is
        // destroyed.
        viewModel.uiActionFlow.onEach {
            when(it) {
                CloseUiAction.OnCloseClicked -> onCloseClickListener()
                CloseUiAction.OnFullscreenClicked -> onFullscreenClickListener()
                CloseUiAction.OnPipClicked -> onPipClickListener()
            }
        }.launchIn(lifecycleOwner.lifecycleScope)
    }

    override fun onLivestreamEvent(state: LivestreamState, livestreamId: String) {
        // Only the Streaming state counts as playing. Every other livestream state reports false.
        viewModel.onPlayingStateChanged(state is LivestreamState.Streaming)
    }

    override fun onPlayerEvent(state: PlayerState, playable: Playable, player: Player) {
        // Reads player.isPlaying instead of the event's state value.
        viewModel.onPlayingStateChanged(player.isPlaying)
    }
}
