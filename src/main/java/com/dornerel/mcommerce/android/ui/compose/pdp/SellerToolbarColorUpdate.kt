/*
 * Returns a composable callback that copies the seller logo from the view model and recolors the
 * status bar and toolbar for marketplace or wine products. colorResource must run inside
 * composition, so the callback has to be invoked from composable code.
 */
package com.dornerel.mcommerce.android.ui.compose.pdp

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

import com.gg.uma.extension.ScreenName
import com.gg.uma.extension.setStatusBarColor
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel

@Composable
fun SellerToolbarColorUpdate(
    productDetailsViewModel: ProductDetailsViewModel,
    frag: ProductDetailNewRedesignFrag,
    pdpToolBarColor: MutableState<Color>,
    sellerLogo: MutableState<String>
): @Composable (Boolean, Boolean) -> Unit {
    return { isMarketplace, isWineWalledGarden ->
        productDetailsViewModel.sellerLogo?.let {
            // A null logo in the view model leaves the previous value in place.
            sellerLogo.value = it
        }
        // Marketplace wins when both apply, and each branch needs both the argument flag and the
        // view model flag; with neither, nothing is recolored.
        if (isMarketplace && productDetailsViewModel.isFromMarketplace) {
            frag.activity?.let {
                it.setStatusBarColor(screenName = ScreenName.SELLER_LANDING_SCREEN) }
            pdpToolBarColor.value = colorResource(id = R.color.marketplace_color)
        } else if (isWineWalledGarden && productDetailsViewModel.wineWalledGardenProgram) {
            frag.requireActivity().setStatusBarColor(
                screenName = ScreenName.WINESHOP_SEARCH_SCREEN
            )
            pdpToolBarColor.value = colorResource(
                id = R.color.wineshop_color
            )
        }
    }
}
