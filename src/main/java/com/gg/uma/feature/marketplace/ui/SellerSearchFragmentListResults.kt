package com.gg.uma.feature.marketplace.ui

import androidx.compose.runtime.Composable
import com.dornerel.mcommerce.android.model.ProductModel
import com.gg.uma.ui.compose.productcard.LoadProductListResultsConfig
import com.gg.uma.ui.compose.productcard.LoadProductListResultsToUi

/**
 * The seller search results as horizontal product cards. Card actions go to the activity's
 * product listener, and list events (paging, refresh) to the fragment.
 */
@Composable
internal fun SellerSearchFragment.SellerSearchFragmentListResults(
    loadProductListResultsConfig: LoadProductListResultsConfig<ProductModel>
) {
    LoadProductListResultsToUi(
        productListResultsConfig = loadProductListResultsConfig,
        mainActivityViewModel = mainActivityViewModel,
        productLister = productLister,
        productListResultsListener = this,
    )
}
