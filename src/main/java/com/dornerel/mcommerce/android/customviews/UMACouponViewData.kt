/*
 * Holds the nullable offer list and product id that UMACouponSubstitutionView receives.
 */
package com.dornerel.mcommerce.android.customviews

import com.dornerel.mcommerce.android.model.OfferObject

data class UMACouponViewData(
    val offers: List<OfferObject>?,
    val productId: String?
)
