/*
 * Forwards a sticky call-to-action click to the fragment's debounce handler after the fragment's
 * API delay.
 */
package com.dornerel.mcommerce.android.ui.compose.pdp

import com.gg.uma.ui.compose.productcard.OnClickRequestModel
import com.gg.uma.ui.compose.productcard.stepper.PDSStepperType
import com.dornerel.mcommerce.android.model.ProductModel

import kotlinx.coroutines.delay

// Waits out the debounce delay, then acts only when the stepper holds a usable value
suspend fun StickyCtaDebounce(
    frag: ProductDetailNewRedesignFrag,
    onClickAction: OnClickRequestModel<ProductModel>
) {
    delay(frag.API_DELAY)
    // Regular steppers need a quantity other than -1, weighted ones a weight of at least 0.0, and
    // disabled ones always pass: weighted 0.0 goes through, regular -1 does not.
    if ((onClickAction.quantity != -1 && onClickAction.pdsStepperType == PDSStepperType.REGULAR) ||
        (onClickAction.weight >= 0.0 && onClickAction.pdsStepperType == PDSStepperType.WEIGHTED) ||
        (onClickAction.pdsStepperType == PDSStepperType.DISABLED)) {
        frag.handleDebounceAction(onClickAction)
    }
}
