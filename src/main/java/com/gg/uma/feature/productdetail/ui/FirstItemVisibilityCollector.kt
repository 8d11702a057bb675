/*
 * Decides, on each emission of visible list items, whether the item at index 1 has scrolled far
 * enough up that it should be hidden and the sticky header shown instead.
 */
package com.gg.uma.feature.productdetail.ui

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.flow.FlowCollector

internal class FirstItemVisibilityCollector(
    private val scrollState: LazyListState,
    private val triggerPercent: Float,
    private val hideFirstItemAndShowStickyHeader: MutableState<Boolean>
) : FlowCollector<List<LazyListItemInfo>> {

    override suspend fun emit(value: List<LazyListItemInfo>) {
        val item = value.firstOrNull { it.index == 1 }
        // When index 1 is not among the visible items, the header is shown.
        if (item == null) {
            hideFirstItemAndShowStickyHeader.value = true
            return
        }

        // At the very top of the list, the header stays hidden.
        if (scrollState.firstVisibleItemIndex == 0 && scrollState.firstVisibleItemScrollOffset == 0) {
            hideFirstItemAndShowStickyHeader.value = false
            return
        }

        // For example, with size 400 and triggerPercent 0.5, this becomes true once the offset
        // drops below -200.
        hideFirstItemAndShowStickyHeader.value =
            item.offset < -(item.size * triggerPercent)
    }
}
