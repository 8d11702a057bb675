/*
 * Handles clicks from the sticky CTA product card. A sign-up click asks the listener for sign-in,
 * and a weight click records the previous weight before opening the weight picker. Any other click
 * is debounced through the fragment's job before handleDedounceAction runs.
 */
package com.dornerel.mcommerce.android.ui

import androidx.lifecycle.lifecycleScope
import com.gg.uma.ui.compose.productcard.ClickType
import com.gg.uma.ui.compose.productcard.OnClickRequestModel
import com.gg.uma.ui.compose.productcard.stepper.PDSStepperType
import com.dornerel.mcommerce.android.model.ProductModel
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

internal class StickyCtaClickAction(
    private val fragment: ProductDetailsFragment
) : Function1<OnClickRequestModel<ProductModel>, Unit> {
    override fun invoke(onClickAction: OnClickRequestModel<ProductModel>) {
    fragment.run {
        if (onClickAction.clickType == ClickType.SHOW_SIGNUP_PAGE) {
            listener.isSignInRequired()
        } else if (onClickAction.clickType == ClickType.SELECT_WEIGHT) {
            previousWeight = productModelFromObject.selectedWeight
            mainActivityViewModel.openProductWeight(productModelFromObject, null)
        } else {
            // Debounce stepper clicks: a newer click cancels the pending one.
            job?.cancel()
            job = lifecycleScope.async {
                delay(API_DELAY)
                // After API_DELAY, the click is passed on only for a regular stepper whose
                // quantity is not -1, a weighted stepper whose weight is at least 0.0, or a
                // disabled stepper.
                if (
                    (onClickAction.quantity != -1 && onClickAction.pdsStepperType == PDSStepperType.REGULAR)
                    || (onClickAction.weight >= 0.0 && onClickAction.pdsStepperType == PDSStepperType.WEIGHTED)
                    || onClickAction.pdsStepperType == PDSStepperType.DISABLED
                ) {
                    handleDedounceAction(onClickAction)
                }
            }
        }
    }
    }
}
