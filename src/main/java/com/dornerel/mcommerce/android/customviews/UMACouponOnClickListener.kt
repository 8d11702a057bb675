/*
 * Callback for coupon offer events; UMACouponScpView calls onClicked with the tapped offer.
 */
package com.dornerel.mcommerce.android.customviews

import com.dornerel.mcommerce.android.model.OfferObject

interface UMACouponOnClickListener {
    fun onClipped(appliedOffer: OfferObject)
    fun onClicked(offer: OfferObject)
    fun onMultipleClicked()
}
