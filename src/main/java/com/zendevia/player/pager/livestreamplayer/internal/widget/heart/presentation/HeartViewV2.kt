/*
 * Every tap pops the heart image, but a heart is sent only when the tap comes at or after
 * nextSendAllowedAt. Each send picks a fresh random delay, moves that time forward, then calls the
 * view model and onHeartSent.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.heart.presentation

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.zendevia.di.android.EmptyScope
import com.zendevia.di.android.ViewScopeComponent
import com.zendevia.di.android.lazyViewModel
import com.zendevia.di.scope.DiScope
import com.zendevia.player.pager.livestreamplayer.databinding.FwLivestreamPlayerViewHeartV2Binding
import kotlin.random.Random

/**
 * The heart button of the V2 livestream player: a tap pops the heart and sends it, with sends
 * spaced by a random delay between the bounds given in [Params].
 */
internal class HeartViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), ViewScopeComponent {

    data class Params(
        val minDelayInMillis: Long,
        val maxDelayInMillis: Long,
    )

    override val view: View = this
    override val scope: DiScope = EmptyScope()

    private val viewModel: HeartViewModel by lazyViewModel()

    private val binding = FwLivestreamPlayerViewHeartV2Binding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Elapsed realtime in milliseconds before which taps only animate. The starting 0 lets the
     * first tap send.
     */
    private var nextSendAllowedAt = 0L

    /**
     * Call once the view is attached; [onHeartSent] runs for each heart sent.
     */
    fun init(params: Params, onHeartSent: () -> Unit) {
        bindDiToViewLifecycle()
        binding.heartImage.setOnClickListener {
            popHeart()
            // elapsedRealtime keeps counting through deep sleep and ignores wall clock changes, so
            // the spacing holds.
            val now = SystemClock.elapsedRealtime()
            if (now < nextSendAllowedAt) return@setOnClickListener
            // The upper bound of nextLong is exclusive, hence the +1: min 500 and max 1500 give
            // 500 to 1500 inclusive. When max is not above min, min is used as is.
            val delay = if (params.maxDelayInMillis > params.minDelayInMillis) {
                Random.nextLong(params.minDelayInMillis, params.maxDelayInMillis + 1)
            } else {
                params.minDelayInMillis
            }
            // For example, a send at 10000 with a delay of 800 blocks sends until 10800, so a tap
            // at 10500 only pops the heart.
            nextSendAllowedAt = now + delay
            viewModel.onHeartClicked()
            onHeartSent()
        }
    }

    private fun popHeart() {
        // Cancelling first makes a quick second tap restart the pop from 1.3 instead of running
        // alongside the old animation.
        binding.heartImage.animate().cancel()
        binding.heartImage.scaleX = POP_SCALE
        binding.heartImage.scaleY = POP_SCALE
        binding.heartImage.animate().scaleX(1f).scaleY(1f).setDuration(POP_DURATION_MILLIS).start()
    }

    private companion object {
        const val POP_SCALE = 1.3f
        const val POP_DURATION_MILLIS = 150L
    }
}
