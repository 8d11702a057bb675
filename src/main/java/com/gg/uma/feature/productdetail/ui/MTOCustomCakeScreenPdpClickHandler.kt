package com.gg.uma.feature.productdetail.ui

import com.gg.uma.ui.compose.productcard.ClickType
import com.dornerel.mcommerce.android.ui.compose.pdp.PdpUiModel

/**
 * Click handler for product card interactions on the Made-To-Order (MTO) custom cake screen.
 *
 * Review and guaranteed-fresh link clicks are matched but take no action; all other click types are ignored too.
 *
 * @param clickType The type of click interaction that triggered this handler.
 * @param pageNumber The page number or index associated with the clicked item.
 * @param productUpc The product model of the clicked item.
 */
internal val MTOCustomCakeScreenPdpClickHandler = { clickType: ClickType, pageNumber: Int, productUpc: PdpUiModel? ->
        when (clickType) {
            // Every branch is empty, so any click passes through with no effect, and pageNumber
            // and productUpc are never read.
            ClickType.PDP_REVIEW_CLICK -> {}
            ClickType.GUARANTEED_FRESH_LINK_CLICK -> {}
            else -> {}
        }
}
