package com.zendevia.player.common.pip

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.zendevia.di.GlobalDiScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Holds the player's overlays and hides them while the player of its embed is in
 * picture-in-picture mode. Without a PiP observable (or a lifecycle owner) it stays visible.
 */
class PipAwareConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var pipJob: Job? = null

    fun init(embedInstanceId: String) {
        val pipObservable = GlobalDiScope.provideOrNull<PipObservable>() ?: return
        pipJob?.cancel()
        pipJob = findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
            pipObservable.isInPipModeStateFlow.collect {
                isVisible = !pipObservable.isInPipMode(embedInstanceId)
            }
        }
    }

    override fun onDetachedFromWindow() {
        pipJob?.cancel()
        pipJob = null
        super.onDetachedFromWindow()
    }
}
