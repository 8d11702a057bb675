/*
 * Shows the livestream's viewer count in the title bar. init binds the view's DI scope, built from
 * viewerCountScopeInit, to the view. It then collects the view model's state for as long as the
 * owner's lifecycle scope lives, toggling the count's visibility and writing the number in the
 * state's locale.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.viewercount.presentation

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
import com.zendevia.player.pager.livestreamplayer.databinding.FwLivestreamPlayerViewViewerCountBinding
import com.zendevia.player.pager.livestreamplayer.internal.widget.viewercount.viewerCountScopeInit
import kotlinx.coroutines.launch
import java.text.NumberFormat

/**
 * The viewer count of a livestream in the title bar, while the channel enables it.
 */
internal class ViewerCountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), ViewScopeComponent {

    override val view: View = this
    override val scope: DiScope = scope(viewerCountScopeInit)

    private val binding = FwLivestreamPlayerViewViewerCountBinding.inflate(LayoutInflater.from(context), this, true)
    private val viewModel: ViewerCountViewModel by lazyViewModel()

    /**
     * Call once the view is attached under a lifecycle owner.
     */
    fun init() {
        // Throws IllegalArgumentException when the view is not yet under a lifecycle owner.
        val owner = requireNotNull(findViewTreeLifecycleOwner()) { "Cannot find LifecycleOwner" }
        bindDiToViewLifecycle()
        owner.lifecycleScope.launch {
            viewModel.uiState.collect { state ->
                binding.count.isVisible = state.isViewerCountVisible
                // Formats a whole number with the locale's grouping: 12345 reads 12,345 in US
                // English and 12.345 in German. The text is set even while the count is hidden.
                binding.count.text = NumberFormat.getIntegerInstance(state.locale).format(state.viewerCount)
            }
        }
    }
}
