/*
 * Declares callbacks a product list raises to its host: view-all clicks, item removal, swaps,
 * banner and spotlight navigation, ad, coupon and video tracking, pagination and wine-shop
 * navigation. Every method has an empty default body, so an implementer overrides only the events
 * it needs and ignores the rest.
 */
package com.gg.uma.ui.compose.productcard

import androidx.compose.foundation.lazy.grid.LazyGridLayoutInfo

import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.spotlight.ui.SpotlightUiModel
import com.dornerel.mcommerce.android.model.ProductModel

interface ProductListResultsListener {
    /**
     * Generic so each click type can pass its own model type, with null as the default.
     */
    fun <T> viewAllProducts(clickType: ClickType, dataModel: T? = null) {
    }

    fun onProductItemRemoved(indexOfProduct: Int) {
    }

    fun onSwapItemAddToList(productModel: ProductModel?, onClickRequestModel: OnClickRequestModel<*>) {
    }

    fun trackActionOnMerchBannerImpression(){
    }

    /**
     * Hands over the product list along with the grid layout info, the visible item count and the
     * first and last visible positions.
     */
    fun onSponsoredAdImpression(
            productList: List<ProductModel>?,
            lazyGridLayoutInfo: LazyGridLayoutInfo?,
            visibleItemCount: Int,
            firstVisibleItemPosition: Int,
            lastVisibleItemPosition: Int
    ) {
    }

    fun navigateToSpotlightHeaderSearch(spotlightUiModel: SpotlightUiModel){
    }

    fun navigateToSkinnyBannerSearch(){
    }

    fun merchBannerClick(position: Int, aemZoneUiModel: AEMZoneUiModel?, isFromDisclaimer: Boolean){
    }

    fun trackActionOnCouponUpdate(productModel: ProductModel){
    }

    /**
     * The flag tells the host whether to start loading the next page.
     */
    fun productListPaginationResult(shouldStartPaginate: Boolean){
    }

    fun trackActionOnSpotlightVideoAd(productModel: ProductModel) {
    }

    fun navigateToWineShop(isNavigateToWineLanding: Boolean){

    }
}
