/*
 * Pairs an offer with the observable state of its clip button.
 */
package com.gg.uma.ui.compose.productcard

import androidx.compose.runtime.MutableState
import com.dornerel.coreui.pantry.components.button.PDSClipButtonStatus
import com.dornerel.mcommerce.android.model.OfferObject

/**
 * Because clipStatus is MutableState, whoever receives this model can set a new status, and
 * composables reading it recompose.
 */
data class CouponClickRequestModel(
    val offerObj: OfferObject,
    val clipStatus: MutableState<PDSClipButtonStatus>
)
