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
        // The grid's last page is reached once all purchase history is loaded. The cast of
        // fragment.context to MainActivity throws if the host is another activity or the context
        // is null.
        LoadProductListResultsToUi(
            ProductCardItemWrapper.updateLoadProductListResultsConfig(
                productListResults = thisApply.getPurchaseHistoryItemStateList(),
                productCardType = ProductCardType.NON_SCROLLABLE_GRID,
                isLastPage = thisApply.isAllDataLoaded,
                productListState = thisApply.purchaseItemListState,
                screenName = AdScreen.BIA
            ),
            fragment.activityViewModel,
            (fragment.context as MainActivity).productListener,
            fragment
        )
    }
}
