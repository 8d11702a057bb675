package com.gg.uma.feature.mylist.fragment

import com.airbnb.lottie.compose.LottieAnimationState

/**
 * Supplies the current progress of the list header's Lottie animation.
 */
internal class ItemsListHeaderProgress(private val progress: LottieAnimationState) : () -> Float {
    /**
     * The state is read on each call, not at construction, so every caller gets the current
     * progress.
     */
    override fun invoke(): Float {
        return progress.value
    }
}
