/*
 * Renders the shop tab header from the fragment's browse and activity view models, passing a
 * callback that opens the cart.
 */
package com.gg.uma.feature.browse.ui

import androidx.compose.runtime.Composable
import com.gg.uma.ui.compose.shop.ShopTabHeaderView

@Composable
fun ShopTabHeaderContent(fragment: BrowseFragmentV2) {
    ShopTabHeaderView(
        fragment.browseViewModel,
        fragment.activityViewModel,
        { fragment.launchCartFragment() }
    )
}
