/*
 * Maps a list index to a key by passing that item to key.
 */
package com.gg.uma.feature.mergeaccount.components

import com.gg.uma.feature.mergeaccount.model.MergeAccountSummaryUiModel

private class MergeAccountSummaryKeyLookup(
    private val key: (Any) -> Any,
    private val items: List<MergeAccountSummaryUiModel>,
) : (Int) -> Any {
    /**
     * Out-of-range indices throw.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
