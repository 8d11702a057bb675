package com.gg.uma.ui.compose.deals

import androidx.compose.foundation.lazy.grid.LazyGridScope

/**
 * Adds five grid cells in call order, one per lambda 4 through 8. Each uses the default key and
 * span.
 */
internal object BonusPathDealsPreviewGridContent : (LazyGridScope) -> Unit {
    override fun invoke(gridScope: LazyGridScope) {
        gridScope.item(content = `ComposableSingletons$ClipDealStatesButtonKt`.INSTANCE.`getLambda_4$src_obdariaRelease`())
        gridScope.item(content = `ComposableSingletons$ClipDealStatesButtonKt`.INSTANCE.`getLambda_5$src_obdariaRelease`())
        gridScope.item(content = `ComposableSingletons$ClipDealStatesButtonKt`.INSTANCE.`getLambda_6$src_obdariaRelease`())
        gridScope.item(content = `ComposableSingletons$ClipDealStatesButtonKt`.INSTANCE.`getLambda_7$src_obdariaRelease`())
        gridScope.item(content = `ComposableSingletons$ClipDealStatesButtonKt`.INSTANCE.`getLambda_8$src_obdariaRelease`())
    }
}
