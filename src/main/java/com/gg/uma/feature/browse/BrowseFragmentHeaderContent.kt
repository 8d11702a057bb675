/*
 * Shows the shop tab header in Compose for a browse fragment, using its view models and opening
 * the cart when asked.
 */
package com.gg.uma.feature.browse

import androidx.compose.runtime.Composable
import com.gg.uma.ui.compose.shop.ShopTabHeaderView

internal class BrowseFragmentHeaderContent(
    private val fragment: BrowseFragment,
) {
    @Composable
    operator fun invoke() {
        ShopTabHeaderView(
            fragment.browseViewModel,
            fragment.activityViewModel,
            { fragment.launchCartFragment() },
        )
    }
}
