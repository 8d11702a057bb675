/*
 * Binds the deals welcome card, and a tap on its "got it" button plays a scale-up reveal of a view
 * before the click is passed to the shared OnClick listener. The button is made unclickable on the
 * first tap, but setOnClickListener makes it clickable again on each rebind. During the reveal, a
 * main-thread handler disables the action text 160 ms into the 600 ms animation. The click is
 * reported once, when the animation ends or is cancelled.
 */
package com.gg.uma.feature.deals.viewholder

import android.animation.Animator
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.deals.uimodel.DealsWelcomeCardUiModel
import com.dornerel.mcommerce.android.databinding.ViewHolderDealsWelcomeCardBinding
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

class DealsWelcomeCardViewHolder(
    val bindings: ViewHolderDealsWelcomeCardBinding,
    private val onClick: OnClick<BaseUiModel>,
    val viewModel: MainActivityViewModel?
) : BaseViewHolder<DealsWelcomeCardUiModel>(bindings.root) {
    override fun onBindData(data: DealsWelcomeCardUiModel) {
        bindings.apply {
            dealsWelcomeCardUiModel = data
            listener = onClick

            btnWelcomeCardGotIt.setOnClickListener {
                btnWelcomeCardGotIt.isClickable = false
                animateView(viewWelcomeCardGotIt, data)
            }

            executePendingBindings()
        }
    }

    private fun animateView(view: View, data: DealsWelcomeCardUiModel) {
        // Main-looper handler, so the delayed runnable touches views on the UI thread.
        val handler = Handler(Looper.getMainLooper())
        // Animator.cancel delivers onAnimationCancel and then onAnimationEnd, so without this flag
        // a cancelled animation would report the click twice.
        var clickReported = false
        fun reportClickOnce() {
            if (!clickReported) {
                clickReported = true
                onClick.onClick(view, data)
            }
        }
        // Runs CLIP_TEXT_ANIMATION_DELAY after the animation starts; it is removed on cancel, so a
        // cancel within the first 160 ms leaves the text enabled.
        val delayedRunnable = Runnable {
            bindings.tvWelcomeCardActionGotIt.isEnabled = false
        }

        // Start scaled to 0 on both axes and make the view visible
        view.scaleX = CLIP_ANIMATION_SCALE_FROM
        view.scaleY = CLIP_ANIMATION_SCALE_FROM
        view.visibility = View.VISIBLE
        // Animate scaling to full scale
        val scaleAnimation = view.animate().apply {
            scaleX(CLIP_ANIMATION_SCALE_TO)
            scaleY(CLIP_ANIMATION_SCALE_TO)
            duration = CLIP_ANIMATION_DURATION
            interpolator = AccelerateDecelerateInterpolator()
            // The listener is set on the view's shared ViewPropertyAnimator, so it stays attached
            // for later animate() calls on the same view until it is replaced.
            setListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        handler.postDelayed(
                            delayedRunnable,
                            CLIP_TEXT_ANIMATION_DELAY
                        )
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // Fires once the view reaches full scale, about 600 ms after start.
                        reportClickOnce()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        reportClickOnce()
                        handler.removeCallbacks(delayedRunnable)
                    }

                    override fun onAnimationRepeat(animation: Animator) {}
                })
        }

        // Start the scaling animation
        scaleAnimation.start()
    }

    companion object {
        /**
         * Durations are milliseconds: the text disable fires 160 ms into the 600 ms scale from 0
         * to 1.
         */
        private const val CLIP_TEXT_ANIMATION_DELAY = 160L
        private const val CLIP_ANIMATION_DURATION = 600L
        private const val CLIP_ANIMATION_SCALE_FROM = 0.0f
        private const val CLIP_ANIMATION_SCALE_TO = 1.0f
    }
}
