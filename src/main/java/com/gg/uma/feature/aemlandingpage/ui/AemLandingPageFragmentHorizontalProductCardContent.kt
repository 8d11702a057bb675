/*
 * Composable content for the grid carousel design. When the view model selects that design and
 * holds at least one product, it renders the product list through the shared product-card loader.
 * It then shows the compose view and hides the landing RecyclerView. The product list and list
 * state come from the view model, while the activity view model, product lister and results
 * listener come from the fragment. Otherwise it emits nothing and leaves both views' visibility
 * unchanged.
 */
package com.gg.uma.feature.aemlandingpage.ui

import android.view.View

import androidx.compose.runtime.Composable

import com.gg.uma.feature.aemlandingpage.viewmodel.AemLandingPageViewModel
import com.gg.uma.ui.compose.productcard.LoadProductListResultsToUi
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.gg.uma.ui.compose.productcard.ProductCardType
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.dornerel.mcommerce.android.databinding.FragmentAemLandingPageBinding

internal class AemLandingPageFragmentHorizontalProductCardContent(
    private val viewModel: AemLandingPageViewModel,
    private val fragment: AemLandingPageFragment,
    private val binding: FragmentAemLandingPageBinding,
) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        if (viewModel.gridViewCarouselDesignType && viewModel.aemLandingStateList.count() > 0) {
            val showGridViewBottomSheet: ProductCardType =
                ProductCardItemWrapper.getProductCardType(true)
            // Passing the fragment as ProductListResultsListener throws a ClassCastException if
            // AemLandingPageFragment does not implement that interface.
            LoadProductListResultsToUi(
                ProductCardItemWrapper.updateLoadProductListResultsConfig(
                    productListResults = viewModel.aemLandingStateList,
                    productCardType = showGridViewBottomSheet,
                    productListState = viewModel.aemLandingItemListState,
                ),
                mainActivityViewModel = fragment.mainActivityViewModel,
                productLister = fragment.productLister,
                productListResultsListener = fragment as ProductListResultsListener,
            )
            // These visibility writes run on every recomposition that takes this branch. Repeating
            // them has no further effect.
            binding.horizontalProductCardComposeView.visibility = View.VISIBLE
            binding.rvAemLanding.visibility = View.GONE
        }
    }
}
