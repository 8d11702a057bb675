package com.dornerel.mcommerce.android.viewmodel

import com.gg.uma.feature.personalization.commons.PersonalizationAnalytics
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.doInUI

/**
 * Clips an offer with the given parameters.
 *
 * @param isAutoClip Indicates whether the offer is auto-clipped.
 * @param offer The offer object.
 * @param selectedProduct The selected product model.
 * @param position The position of the offer.
 * @param forceAnalytics Indicates whether the clip analytics event is sent.
 */
internal suspend fun MainActivityViewModel.clipOffer(
    isAutoClip: Boolean,
    offer: OfferObject,
    selectedProduct: ProductModel?,
    position: Int?,
    forceAnalytics: Boolean
) {
    // Only manual clips build the map and send analytics. Auto clips skip the whole block.
    if (!isAutoClip) {
        val analyticsMap = AnalyticsReporter.mapWith(DataKeys.OFFER, offer)
        // Falls back to the currently selected product when none is given.
        val product = selectedProduct ?: if (selectedProductModel != null) {
            selectedProductModel
        } else {
            null
        }
        product?.apply { analyticsMap[DataKeys.PRODUCT] = this }
        // Zero is recorded as a position. Only null is left out.
        position?.apply { analyticsMap[DataKeys.PRODUCT_POSITION] = position }
        analyticsMap[DataKeys.OFFER_ID] = offer.id
        // A missing carousel title is sent as an empty string rather than left out.
        analyticsMap[DataKeys.CAROUSEL] = offer.analyticsCarouselTitle ?: ""
        if (forceAnalytics) {
            // Made-to-order products send their own event name. A null product or any other
            // product falls through to the general event.
            product?.takeIf { it.isMadeToOrderProduct }?.let {
                PersonalizationAnalytics.trackActionPersonalization(
                    "coupon-clipped-mto",
                    analyticsMap
                )
            } ?: kotlin.run {
                PersonalizationAnalytics.trackActionPersonalization(
                    "coupon_clipped",
                    analyticsMap
                )
            }
        }
    }

    // Notifies the email check observers on the UI thread before clipping.
    doInUI {
        checkEmailPresent.call()
    }
    // Clips against the current store from preBookRepository, whether or not analytics were sent.
    offerRepository.clipOfferV2(
        offer,
        preBookRepository.getCurrentStoreId()
    )
}
