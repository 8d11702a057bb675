package com.zendevia.player.pager.livestreamplayer.internal.widget.announcement.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.zendevia.di.android.EmptyScope
import com.zendevia.di.android.ViewScopeComponent
import com.zendevia.di.android.lazyViewModel
import com.zendevia.di.scope.DiScope
import com.zendevia.player.pager.livestreamplayer.databinding.FwLivestreamPlayerViewAnnouncementBinding
import com.zendevia.player.player.observable.PlayerProgressObservable
import kotlinx.coroutines.launch

/**
 * The announcement of a livestream, a scrolling line over the stream while there is one.
 */
internal class AnnouncementView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), ViewScopeComponent {

    override val view: View = this
    override val scope: DiScope = EmptyScope()

    private val binding = FwLivestreamPlayerViewAnnouncementBinding.inflate(LayoutInflater.from(context), this, true)
    private val viewModel: AnnouncementViewModel by lazyViewModel()

    /**
     * Call once the view is attached under a lifecycle owner. A replay passes its player, whose
     * announcement comes with the replay itself.
     */
    fun init(player: PlayerProgressObservable? = null) {
        val owner = requireNotNull(findViewTreeLifecycleOwner()) { "Cannot find LifecycleOwner" }
        bindDiToViewLifecycle()
        owner.lifecycleScope.launch {
            viewModel.uiState.collect { state ->
                binding.root.isVisible = state.isVisible
                binding.lblAnnouncement1.text = state.text
                binding.lblAnnouncement1.isSelected = state.isVisible
            }
        }
    }
}
