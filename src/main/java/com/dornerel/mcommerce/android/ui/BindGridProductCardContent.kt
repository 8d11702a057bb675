/*
 * Renders the offer's eligible items as a non-scrollable product grid inside a Compose tree. It
 * takes the item list, its list state and the last-page flag from the view model, wraps them in a
 * grid config, and hands that to the shared list renderer with the fragment as results listener.
 */
package com.dornerel.mcommerce.android.ui

import androidx.compose.runtime.Composable

import com.gg.uma.ui.compose.productcard.LoadProductListResultsToUi
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.gg.uma.ui.compose.productcard.ProductCardType
import com.dornerel.mcommerce.android.viewmodel.OffersDetailsViewModel

/** Class Grid Product Card Content */
class BindGridProductCardContent(
    private val model: OffersDetailsViewModel,
    private val frag: OfferDetailsFrag,
) {
    @Composable
    fun invoke() {
        val gridConfig = ProductCardItemWrapper.updateLoadProductListResultsConfig(
            productListResults = model.eligibleItemStateList,
            productCardType = ProductCardType.NON_SCROLLABLE_GRID,
            isLastPage = model.isAllDataLoaded,
            productListState = model.eligibleItemListState,
        )
        // The cast needs the fragment's context to be a MainActivity, or it throws
        // ClassCastException.
        LoadProductListResultsToUi(
            productListResultsConfig = gridConfig,
            mainActivityViewModel = frag.mainActViewModel,
            productLister = (frag.context as MainActivity).productListener,
            productListResultsListener = frag,
        )
    }
}
