package com.gg.uma.feature.mergeaccount.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.gg.uma.feature.mergeaccount.model.MergeAccountSummaryUiModel

private class MergeAccountSummaryItemContent(
    private val items: List<MergeAccountSummaryUiModel>,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
    ) {
        // Only the item at index is passed on; itemScope goes unused, and an index outside items
        // throws.
        MergeAccountSummaryListItems(
            items[index],
        )
    }
}
