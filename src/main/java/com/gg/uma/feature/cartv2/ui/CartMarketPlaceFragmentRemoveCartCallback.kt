/*
 * Bottom-sheet callback that removes one seller's cart only on the positive button; close and
 * negative clicks do nothing.
 */
package com.gg.uma.feature.cartv2.ui

import com.gg.uma.widget.UmaAlertBottomSheetCallback

class CartMarketPlaceFragmentRemoveCartCallback(
    private val cartId: String?,
    private val sellerId: String?,
    private val fragment: CartMarketPlaceFragment,
    private val isBannerCart: Boolean
) : UmaAlertBottomSheetCallback {
    override fun onCloseButtonClick() {
    }

    override fun onNegativeButtonClick() {

    }

    override fun onPositiveButtonClick() {
        // If either id is null the tap is ignored. The express checkout flag is read from the view
        // model at tap time, not at construction.
        if (cartId != null && sellerId != null) {
            fragment.marketplaceViewModel.removeCart(
                sellerId,
                cartId,
                isBannerCart,
                fragment.marketplaceViewModel.isExpressCheckoutParamForCartApi()
            )
        }
    }
}
