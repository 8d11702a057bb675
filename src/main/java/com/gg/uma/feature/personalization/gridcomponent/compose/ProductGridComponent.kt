/*
 * Shows a product grid that does not scroll. It wraps the given snapshot list of products in a
 * product-list config and passes it to the shared product-list loader. The activity view model and
 * both listeners go to that loader as well.
 */
package com.gg.uma.feature.personalization.gridcomponent.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.gg.uma.ui.compose.productcard.LoadProductListResultsToUi
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.gg.uma.ui.compose.productcard.ProductCardType
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.ui.compose.productcard.ProductListState
import com.dornerel.mcommerce.android.adapters.ProductListener
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

@Composable
fun ProductGridComponent(
    mainActivityViewModel: MainActivityViewModel,
    productListener: ProductListener?,
    productListResultsListener: ProductListResultsListener?,
    productStateList: SnapshotStateList<ProductModel>,
) {
    // The list state is always IDLE here, so this call never asks for a loading state. Either
    // listener may be null.
    LoadProductListResultsToUi(
        productListResultsConfig = ProductCardItemWrapper.updateLoadProductListResultsConfig(
            productListResults = productStateList,
            productCardType = ProductCardType.NON_SCROLLABLE_GRID,
            productListState = ProductListState.IDLE,
        ), mainActivityViewModel = mainActivityViewModel, productLister = productListener,
        productListResultsListener = productListResultsListener
    )
}
