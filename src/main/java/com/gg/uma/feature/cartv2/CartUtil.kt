package com.gg.uma.feature.cartv2

import com.dornerel.mcommerce.android.db.OffersDBManager
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * Actions that the cart's item rows share.
 */
object CartUtil {

    /**
     * Opens the details page of an offer shown on a cart item, as the cart item rows do: stored
     * offer details are merged in first, and the offer carries the product's UPC, image and promo
     * end date (a CMS BOGO offer also takes the product's title and image).
     */
    fun onOfferClicked(offerObject: OfferObject, data: ProductModel, mainActivityViewModel: MainActivityViewModel) {
        mainActivityViewModel.offerDrawerAnalytics()
        offerObject.id?.let { id ->
            OffersDBManager().getOfferDetailsById(id)?.let {
                offerObject.blendOfferDetails(it)
            }
        }
        mainActivityViewModel.openOfferDetails(offerObject.also {
            it.productUpc = data.upc
            it.productImageUrl = data.imageUrl
            it.cmsBogoEndDate = data.promoEndDate
            if (it.isCMSBogo) {
                it.title = data.description
                it.image = data.imageUrl
            }
        })
    }
}
