package com.dornerel.mcommerce.android.ui.compose.pdp

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel

// Scaffold content of the product details page; the toolbar section is passed down as a composable slot.
internal class ProductDetailNewRedesignFragPdpScaffoldBody(
    private val mkpSellerId: String,
    private val sellerId: String,
    private val productDetailsViewModel: ProductDetailsViewModel,
    private val mainActivityViewModel: MainActivityViewModel,
    private val title: MutableState<String>,
    private val subTitle: MutableState<Pair<String, Int>>,
    private val fragment: ProductDetailNewRedesignFrag,
    private val pdpToolBarColor: MutableState<Color>,
    private val sellerLogo: MutableState<String>
) {
    /**
     * A new toolbar content object is built on every call, so each recomposition passes a fresh
     * instance rather than a reused one.
     */
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // productModel is passed as its value at the moment of the call, while title and subTitle
        // are passed as state holders, so writes made inside the screen are seen by everyone else
        // holding them.
        ProductDetailsScreen(
            modifier = Modifier.fillMaxSize(),
            paddingValues = innerPadding,
            mkpSellerId = mkpSellerId,
            sellerId = sellerId,
            productDetailsViewModel = productDetailsViewModel,
            mainActivityViewModel = mainActivityViewModel,
            productModel = productDetailsViewModel.productModel.value,
            title = title,
            subTitle = subTitle,
            statusBarColor = SellerToolbarColorUpdate(
                productDetailsViewModel, fragment,
                pdpToolBarColor,
                sellerLogo
            )
        )
    }
}

/**
 * The scaffold content of [ProductDetailNewRedesignFrag.PdpScaffold]: the product details screen
 * inside the scaffold's padding (already applied to [modifier]), with the seller and wine toolbar
 * colours as its status bar slot. productListResultsListener is accepted from the fragment: the
 * screen takes no product list listener, so nothing here acts on it.
 */
@Composable
internal fun ProductDetailNewRedesignFrag.PdpContent(
    modifier: Modifier,
    mkpSellerId: String,
    sellerId: String?,
    productDetailsViewModel: ProductDetailsViewModel,
    mainActivityViewModel: MainActivityViewModel,
    title: MutableState<String>,
    subTitle: MutableState<Pair<String, Int>>,
    productListResultsListener: ProductListResultsListener,
    pdpToolBarColor: MutableState<Color>,
    sellerLogo: MutableState<String>
) {
    ProductDetailsScreen(
        modifier = modifier,
        paddingValues = PaddingValues(),
        mkpSellerId = mkpSellerId,
        sellerId = sellerId,
        productDetailsViewModel = productDetailsViewModel,
        mainActivityViewModel = mainActivityViewModel,
        productModel = productDetailsViewModel.productModel.value,
        title = title,
        subTitle = subTitle,
        statusBarColor = SellerToolbarColorUpdate(
            productDetailsViewModel, this,
            pdpToolBarColor,
            sellerLogo
        )
    )
}
