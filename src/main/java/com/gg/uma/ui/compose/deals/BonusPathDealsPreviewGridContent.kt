/*
 * Fills a lazy grid with five fixed items, lambda_4 through lambda_8 in order; the regular-deal
 * grid uses lambda_1 to lambda_3 instead.
 */
package com.gg.uma.ui.compose.deals

import androidx.compose.foundation.lazy.grid.LazyGridScope

internal object BonusPathDealsPreviewGridContent : (LazyGridScope) -> Unit {
    override fun invoke(gridScope: LazyGridScope) {
        // The items have no keys, so each cell is identified by its position; reordering these
        // calls reorders the grid.
        gridScope.item(content = ComposableSingletonsClipDealStatesButtonKt.lambda_4)
        gridScope.item(content = ComposableSingletonsClipDealStatesButtonKt.lambda_5)
        gridScope.item(content = ComposableSingletonsClipDealStatesButtonKt.lambda_6)
        gridScope.item(content = ComposableSingletonsClipDealStatesButtonKt.lambda_7)
        gridScope.item(content = ComposableSingletonsClipDealStatesButtonKt.lambda_8)
    }
}
