/*
 * Collects vertical scroll positions and forwards each one, with the nested scroll view's height,
 * to both SPA visibility checks. The height falls back to 1 when the binding or view is missing.
 */
package com.gg.uma.feature.personalization.buyitagain.landing.ui

import kotlinx.coroutines.flow.FlowCollector

private class BuyItAgainFragmentObserveSpaOnViewEvents11(private val fragment: BuyItAgainFragment) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        val scrollViewHeight = fragment.binding?.nestedScrollView?.height ?: 1
        fragment.biaViewModel.checkSpaVisibilityOnVerticalScroll(value, scrollViewHeight)
        fragment.biaViewModel.checkSpaCarouselVisibilityOnVerticalScroll(value, scrollViewHeight)
    }
}
