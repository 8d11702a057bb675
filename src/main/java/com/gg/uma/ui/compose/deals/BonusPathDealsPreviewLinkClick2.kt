/*
 * Link-click callback that ignores its link type and does nothing.
 */
package com.gg.uma.ui.compose.deals

import com.gg.uma.ui.compose.uimodel.ClipDealLinkType

internal object BonusPathDealsPreviewLinkClick2 : (ClipDealLinkType) -> Unit {
    override fun invoke(it: ClipDealLinkType) = Unit
}
