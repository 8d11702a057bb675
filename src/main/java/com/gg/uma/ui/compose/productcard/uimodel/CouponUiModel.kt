/*
 * Bundles coupon display values; couponData is the only required field, and clipStatus is the only
 * mutable one.
 */
package com.gg.uma.ui.compose.productcard.uimodel

import com.dornerel.coreui.pantry.components.button.PDSClipButtonStatus
import com.dornerel.mcommerce.android.model.OfferObject

/**
 * Generated equals and hashCode read clipStatus, so changing it in place changes how this instance
 * compares.
 */
data class CouponUiModel(
    val displayCoupon: Boolean? = null,
    val couponStatus: String? = null,
    val offers: List<OfferObject>? = null,
    val couponData: Triple<String, PDSClipButtonStatus, Boolean>,
    val couponContentDesc: String? = null,
    var clipStatus: PDSClipButtonStatus? = null
)
