/*
 * Click handler that routes by basket type. A marketplace basket stores its seller as the selected
 * seller and then fires both seller-landing events; any other basket fires the home-page launch
 * event instead.
 */
package com.gg.uma.feature.cartv2.ui

import android.view.View

import com.gg.uma.feature.cartv2.uimodel.BasketUiModel
import com.gg.uma.feature.marketplace.SellerDataHelper
import com.gg.uma.feature.marketplace.uimodel.SellerListItemUiModel

internal class CartMarketPlaceFragmentSetDynamicShippingAlert(
    private val basket: BasketUiModel,
    private val fragment: CartMarketPlaceFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (basket.isMarketplaceBasket) {
            // Seller id and name are passed as-is and are null when the basket has no seller.
            SellerDataHelper.setSelectedSellerItemUiModel(
                SellerListItemUiModel(
                    basket.seller?.sellerId,
                    basket.seller?.sellerName
                )
            )
            fragment.marketplaceViewModel.sellerLandingLaunched.call()
            fragment.mainActivityViewModel.triggerLaunchSellerLanding.call()
        } else {
            fragment.mainActivityViewModel.triggerLaunchHomePage.call()
        }
    }
}
