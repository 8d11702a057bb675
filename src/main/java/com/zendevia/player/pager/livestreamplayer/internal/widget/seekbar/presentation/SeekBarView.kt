/*
 * Shows and controls the playback position of a replay. Player progress arrives through a listener
 * registered on the PlayerProgressObservable and goes to the view model. The view writes the view
 * model's state into the seek bar and the elapsed and total time texts. Drags reach the view model
 * as user progress plus the start and stop of tracking. SeekTo actions from the view model are
 * passed to the listener set by setOnSeekBarListener.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.seekbar.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.zendevia.common.locale.LocaleProvider
import com.zendevia.di.android.ViewScopeComponent
import com.zendevia.di.android.lazyViewModel
import com.zendevia.di.common.TypeFactory
import com.zendevia.di.common.createKey
import com.zendevia.di.functions.scope
import com.zendevia.di.scope.DiScope
import com.zendevia.player.listeners.ProgressListener
import com.zendevia.player.pager.livestreamplayer.databinding.FwLivestreamPlayerViewSeekbarBinding
import com.zendevia.player.player.observable.PlayerProgressObservable
import kotlinx.coroutines.launch

/**
 * The seek bar of a replay: follows the player's progress with elapsed and total time, and asks
 * its listener to seek when the viewer drags it.
 */
internal class SeekBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), ViewScopeComponent {

    /**
     * Receives the seek target in the seek bar's progress units, the same scale as the state's
     * progress and progressMax.
     */
    fun interface OnSeekToListener {
        fun onSeekToListener(newPosition: Int)
    }

    override val view: View = this
    /**
     * A scope local to this view. Its one module entry is the view model's factory, stored under
     * the SeekBarViewModel class key.
     */
    override val scope: DiScope = scope {
        module {
            factories[createKey("", SeekBarViewModel::class.java)] = TypeFactory<ViewModelProvider.Factory> {
                object : ViewModelProvider.Factory {
                    /**
                     * The cast is unchecked because create returns a SeekBarViewModel whatever
                     * class is asked for. The LocaleProvider is resolved from the scope each time
                     * create runs.
                     */
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>): T =
                        SeekBarViewModel(localeProvider = provide<LocaleProvider>()) as T
                }
            }
        }
    }

    private val binding = FwLivestreamPlayerViewSeekbarBinding.inflate(LayoutInflater.from(context), this, true)
    private val viewModel: SeekBarViewModel by lazyViewModel()
    /**
     * Null until setOnSeekBarListener is called; SeekTo actions that arrive before then are
     * dropped.
     */
    private var onSeekToListener: OnSeekToListener? = null

    /**
     * Held in a field so a single listener instance is the one registered with the observable.
     */
    private val progressListener = ProgressListener { viewModel.onProgressChangedByPlayer(it) }

    /**
     * Call once the view is attached under a lifecycle owner.
     */
    fun init(playerProgressObservable: PlayerProgressObservable) {
        val owner = requireNotNull(findViewTreeLifecycleOwner()) { "Cannot find LifecycleOwner" }
        bindDiToViewLifecycle()
        // Each init call registers the listener again.
        playerProgressObservable.addProgressListener(progressListener)
        binding.seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only drags are forwarded. The collector below sets progress itself, which fires
                // this callback with fromUser false, and such changes must not be taken as a seek.
                if (fromUser) viewModel.onProgressChangedByUser(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) = viewModel.onTrackingStarted()

            // The final position is read from the bar at the moment the finger lifts.
            override fun onStopTrackingTouch(seekBar: SeekBar) = viewModel.onTrackingStopped(seekBar.progress)
        })
        owner.lifecycleScope.launch {
            viewModel.uiStatesFlow.collect { state ->
                binding.seekbar.max = state.progressMax
                binding.seekbar.progress = state.progress
                binding.seekbar.secondaryProgress = state.secondaryProgress
                binding.tvProgress.text = state.progressTime
                binding.tvDuration.text = state.progressMaxTime
            }
        }
        owner.lifecycleScope.launch {
            // Only SeekTo actions are acted on, and only while a listener is set.
            viewModel.uiActionsFlow.collect { action ->
                if (action is SeekBarViewModel.UiAction.SeekTo) onSeekToListener?.onSeekToListener(action.progress)
            }
        }
    }

    fun setOnSeekBarListener(listener: OnSeekToListener) {
        // Replaces any earlier listener and may be called before or after init.
        onSeekToListener = listener
    }
}
