/*
 * Fills a lazy grid with three fixed items, lambda_1 to lambda_3 in that order. The items have no
 * keys, so each cell is identified by its position.
 */
package com.gg.uma.ui.compose.deals

import androidx.compose.foundation.lazy.grid.LazyGridScope

internal object RegularDealPreviewGridContent : (LazyGridScope) -> Unit {
    override fun invoke(gridScope: LazyGridScope) {
        gridScope.item(content = ComposableSingletonsClipDealStatesButtonKt.lambda_1)
        gridScope.item(content = ComposableSingletonsClipDealStatesButtonKt.lambda_2)
        gridScope.item(content = ComposableSingletonsClipDealStatesButtonKt.lambda_3)
    }
}
