/*
 * Returns the items that the list's current layout info reports as visible, read fresh on every
 * call.
 */
package com.gg.uma.feature.productdetail.ui

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState

internal class VisibleItemsInfoProvider(
    private val scrollState: LazyListState
) : Function0<List<LazyListItemInfo>> {

    override fun invoke(): List<LazyListItemInfo> {
        return scrollState.layoutInfo.visibleItemsInfo
    }
}
