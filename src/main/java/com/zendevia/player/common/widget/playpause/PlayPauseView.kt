/*
 * Draws a play/pause toggle that, once init gives it a playback controller, switches playback on
 * tap and redraws its icon from player state. Its visibility flag and play id come lazily from the
 * view's DI scope, and its tracking view model comes from the nearest ViewModelStoreOwner. init
 * must run first: it binds DI to the view's lifecycle and stores the playable and commander. It
 * then registers the view as a state listener and installs the click handler that reads them.
 */
package com.zendevia.player.common.widget.playpause

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import com.zendevia.di.android.EmptyScope
import com.zendevia.di.android.ViewScopeComponent
import com.zendevia.di.android.findNearestViewModelStoreOwner
import com.zendevia.di.android.getViewModelKey
import com.zendevia.di.android.summonFactory
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.lazy.SynchronizedLazyImpl
import com.zendevia.di.scope.DiScope
import com.zendevia.player.common.Playable
import com.zendevia.player.common.PlayerState
import com.zendevia.player.common.R
import com.zendevia.player.common.databinding.FwPlayerCommonViewPlayPauseBinding
import com.zendevia.player.common.storyblock.StoryBlockCommander
import com.zendevia.player.listeners.StateListener
import com.zendevia.player.player.Player
import com.zendevia.player.player.controller.PlayerPlaybackController

internal class PlayPauseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), StateListener, PlayPauseController, ViewScopeComponent {

    override val view: View = this
    override val scope: DiScope = EmptyScope()

    /**
     * Inflated with attachToParent set to true, so the button layout becomes this FrameLayout's
     * child when the view is constructed.
     */
    private val binding = FwPlayerCommonViewPlayPauseBinding.inflate(LayoutInflater.from(context), this, true)

    // View model is taken from the nearest ViewModelStoreOwner, keyed by this view's scope
    private val viewModel: PlayInteractionTrackingViewModel by SynchronizedLazyImpl({
        val key = createKey("", PlayInteractionTrackingViewModel::class.java)
        val factory = summonFactory(key, ParametersHolder()) as ViewModelProvider.Factory
        // Throws IllegalArgumentException when no ViewModelStoreOwner is found from this view.
        val owner = requireNotNull(view.findNearestViewModelStoreOwner()) { "Cannot find ViewModelStoreOwner" }
        ViewModelProvider(owner, factory).get(key.getViewModelKey(scope.scopeId), PlayInteractionTrackingViewModel::class.java)
    }, null)

    private val isPlayPauseButtonVisible: Boolean by SynchronizedLazyImpl({
        // Resolved once, on first read; a missing binding fails with IllegalStateException instead
        // of falling back to a default visibility.
        scope.provideOrNull(
            createKey("PLAY_PAUSE_BUTTON_VISIBILITY_QUALIFIER", Boolean::class.javaObjectType),
            ParametersHolder()
        ) as Boolean? ?: error("No value found for type " + Boolean::class.javaObjectType)
    }, null)

    private val playId: String by SynchronizedLazyImpl({
        scope.provideOrNull(createKey("playId", String::class.java), ParametersHolder()) as String?
            ?: error("No value found for type " + String::class.java)
    }, null)

    private var storyBlockCommander: StoryBlockCommander? = null
    /**
     * Set in init before the click listener is installed, so the listener never reads it
     * uninitialized.
     */
    private lateinit var playable: Playable

    override fun init(
        playbackController: PlayerPlaybackController,
        playable: Playable,
        caption: String,
        storyBlockCommander: StoryBlockCommander?,
        playPauseClickListener: (() -> Unit)?
    ) {
        // Runs before the lazily resolved visibility flag is first read on the next line.
        bindDiToViewLifecycle()
        visibility = if (isPlayPauseButtonVisible) View.VISIBLE else View.GONE
        this.playable = playable
        this.storyBlockCommander = storyBlockCommander
        setPlaybackController(playbackController)
    }

    private fun setPlaybackController(playbackController: PlayerPlaybackController) {
        viewModel.registerPlaybackLifeCycle(playbackController)
        playbackController.addPlayerStateListener(this)
        // The analytics call runs before playPause toggles playback, and the story block commander
        // is told only after the toggle.
        setOnClickListener {
            viewModel.makeAnalyticsEventAndCallback(playbackController, playable, playId)
            playbackController.playPause()
            storyBlockCommander?.onUserPlayVideo()
        }
    }

    /**
     * Ignores the state argument and reads player.isPlaying alone. While playing, it shows the
     * pause icon and the pause talkback label, which is the action a tap would take; otherwise it
     * shows play.
     */
    override fun onPlayerEvent(state: PlayerState, playable: Playable, player: Player) {
        val isPlaying = player.isPlaying
        val resId = if (isPlaying) {
            binding.btnPlayPause.contentDescription = context.getString(R.string.fw_player_common__talkback_playback_pause_btn)
            R.drawable.fw_player_common__ic_pause
        } else {
            binding.btnPlayPause.contentDescription = context.getString(R.string.fw_player_common__talkback_playback_play_btn)
            R.drawable.fw_player_common__ic_play
        }
        binding.btnPlayPause.setImageResource(resId)
    }
}
