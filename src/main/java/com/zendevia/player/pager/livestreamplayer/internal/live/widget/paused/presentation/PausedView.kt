/*
 * Shows or hides the paused banner from its view model's state. On construction the view opens a
 * DI scope from the paused feature scope and inflates the banner layout into itself. Then init,
 * which needs a lifecycle owner above the view, starts collecting the state in that owner's
 * lifecycle scope.
 */
package com.zendevia.player.pager.livestreamplayer.internal.live.widget.paused.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.zendevia.di.android.ViewScopeComponent
import com.zendevia.di.android.lazyViewModel
import com.zendevia.di.functions.scope
import com.zendevia.di.scope.DiScope
import com.zendevia.player.pager.livestreamplayer.databinding.FwLivestreamPlayerViewPausedBinding
import com.zendevia.player.pager.livestreamplayer.internal.live.widget.paused.pausedFeatureScope
import kotlinx.coroutines.launch

/**
 * The banner over a livestream the host has paused.
 */
internal class PausedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), ViewScopeComponent {

    override val view: View = this
    override val scope: DiScope = scope(pausedFeatureScope)

    private val binding = FwLivestreamPlayerViewPausedBinding.inflate(LayoutInflater.from(context), this, true)
    private val viewModel: PausedViewModel by lazyViewModel()

    /**
     * Call once the view is attached under a lifecycle owner.
     */
    fun init() {
        // Fails with this message when the view is not attached under a lifecycle owner.
        val owner = requireNotNull(findViewTreeLifecycleOwner()) { "Cannot find LifecycleOwner" }
        bindDiToViewLifecycle()
        // Each call launches one more collector, kept until the owner's scope ends.
        owner.lifecycleScope.launch {
            viewModel.uiState.collect { binding.pausedContainer.isVisible = it.isPaused }
        }
    }
}
