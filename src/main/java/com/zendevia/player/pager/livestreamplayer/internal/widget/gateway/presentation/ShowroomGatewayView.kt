package com.zendevia.player.pager.livestreamplayer.internal.widget.gateway.presentation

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
import com.zendevia.player.pager.livestreamplayer.R
import com.zendevia.player.pager.livestreamplayer.databinding.FwLivestreamPlayerViewShowroomGatewayBinding
import kotlinx.coroutines.launch

/**
 * The lock over a showroom that needs an access code. In a compact story block a tap opens the
 * full screen player; there, the viewer enters the code and the showroom unlocks once the server
 * accepts it.
 */
internal class ShowroomGatewayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), ViewScopeComponent {

    override val view: View = this
    override val scope: DiScope = EmptyScope()

    private val binding = FwLivestreamPlayerViewShowroomGatewayBinding.inflate(LayoutInflater.from(context), this, true)
    private val viewModel: ShowroomGatewayViewModel by lazyViewModel()

    /**
     * Call once the view is attached under a lifecycle owner. [onAccessCodeUnlockClicked] hears
     * true once the showroom is unlocked.
     */
    fun init(
        isCompactMode: Boolean,
        onFullScreenClicked: () -> Unit,
        onAccessCodeUnlockClicked: (Boolean) -> Unit = {},
    ) {
        val owner = requireNotNull(findViewTreeLifecycleOwner()) { "Cannot find LifecycleOwner" }
        bindDiToViewLifecycle()
        binding.showroomUnlockContainer.isVisible = isCompactMode
        binding.showroomGatewayContainer.isVisible = !isCompactMode
        binding.showroomUnlockContainer.setOnClickListener { onFullScreenClicked() }
        binding.btnEnter.setOnClickListener {
            viewModel.onAccessCodeEntered(binding.etAccessCode.text?.toString().orEmpty())
        }
        var wasLocked = true
        owner.lifecycleScope.launch {
            viewModel.uiState.collect { state ->
                isVisible = state.isLocked
                binding.progress.isVisible = state.isVerifying
                binding.btnEnter.isEnabled = !state.isVerifying
                binding.tvLabel.setText(
                    if (state.isWrongAccessCode) {
                        R.string.fw_livestream_player__showroom_wrong_access_code
                    } else {
                        R.string.fw_livestream_player__showroom_enter_access_code_label
                    }
                )
                if (wasLocked && !state.isLocked) onAccessCodeUnlockClicked(true)
                wasLocked = state.isLocked
            }
        }
    }
}
