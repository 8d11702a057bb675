/*
 * Supplies the composable that renders seller search product results. It passes the stored config,
 * plus the fragment's main activity view model and product lister, to the shared product list
 * results composable.
 */
package com.gg.uma.feature.marketplace.ui

import androidx.compose.runtime.Composable
import com.gg.uma.ui.compose.productcard.LoadProductListResultsConfig
import com.gg.uma.ui.compose.productcard.LoadProductListResultsToUi
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.dornerel.mcommerce.android.model.ProductModel

class SellerSearchProductCardContent(
    private val config: LoadProductListResultsConfig<ProductModel>,
    private val fragment: SellerSearchFragment,
) {
    @Composable
    fun Content() {
        LoadProductListResultsToUi(
            productListResultsConfig = config,
            mainActivityViewModel = fragment.mainActivityViewModel,
            productLister = fragment.productLister,
            productListResultsListener = fragment as ProductListResultsListener,
        )
    }
}
