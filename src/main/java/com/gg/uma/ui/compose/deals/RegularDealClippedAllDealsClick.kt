/*
 * Turns a link-click callback into a no-argument click that always reports ALL_CLIPPED_DEALS.
 */
package com.gg.uma.ui.compose.deals

import com.gg.uma.ui.compose.uimodel.ClipDealLinkType

internal class RegularDealClippedAllDealsClick(
    private val onLinkClick: (ClipDealLinkType) -> Unit,
) : () -> Unit {
    override fun invoke() = onLinkClick(ClipDealLinkType.ALL_CLIPPED_DEALS)
}
