package com.gg.uma.feature.personalization.buyitagain.landing.ui

import androidx.compose.runtime.Composable
import com.gg.uma.feature.personalization.buyitagain.viewmodel.BIAViewModel
import com.gg.uma.ui.compose.productcard.LoadProductListResultsToUi
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.gg.uma.ui.compose.productcard.ProductCardType
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AdScreen

/**
 * Renders the purchase history as a non-scrolling grid. The divider shows only once
 * isAllDataLoaded is true.
 */
private class BuyItAgainFragmentBindGridProductCardComponent11(
    private val thisApply: BIAViewModel,
    private val fragment: BuyItAgainFragment
) {
    @Composable
    operator fun invoke() {
        // Reads isSpaCarouselVisibleOnVerticalScroll.value on each composition. The cast of
        // fragment.context to MainActivity throws if the host is another activity or the context
        // is null.
        LoadProductListResultsToUi(
            ProductCardItemWrapper.updateLoadProductListResultsConfig(
                productListState = thisApply.getPurchaseHistoryItemStateList(),
                productCardType = ProductCardType.NON_SCROLLABLE_GRID,
                shouldShowDivider = thisApply.isAllDataLoaded,
                wineItemListState = thisApply.purchaseItemListState,
                isSpaCarouselVisible = fragment.biaViewModel.isSpaCarouselVisibleOnVerticalScroll.value,
                adScreen = AdScreen.BIA
            ),
            fragment.activityViewModel,
            (fragment.context as MainActivity).productListener,
            fragment
        )
    }
}
