/*
 * Acts as a two-argument callback that forwards a tapped offer and its product to
 * CartUtil.onOfferClicked, adding the holder's mainActivityViewModel.
 */
package com.gg.uma.feature.cartv2.viewholder

import com.gg.uma.feature.cartv2.CartUtil
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductModel

internal class BannerCartRedesignSelectiveOfferClickHandler(private val holder: BannerCartRedesignSelectiveViewHolder) : (OfferObject, ProductModel) -> Unit {
    override fun invoke(offer: OfferObject, productModel: ProductModel) {
        CartUtil.onOfferClicked(offer, productModel, holder.mainActivityViewModel)
    }
}
