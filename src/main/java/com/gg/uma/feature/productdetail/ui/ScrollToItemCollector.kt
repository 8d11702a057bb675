/*
 * Animates the list to each index the flow emits, using a scroll offset of -100 pixels instead of
 * aligning the item exactly.
 */
package com.gg.uma.feature.productdetail.ui

import androidx.compose.foundation.lazy.LazyListState

import kotlinx.coroutines.flow.FlowCollector

internal class ScrollToItemCollector(
    private val scrollState: LazyListState
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        scrollState.animateScrollToItem(
            index = value,
            scrollOffset = -1 * 100,
        )
    }

}
