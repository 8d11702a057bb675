/*
 * Retries a failed list amount update from an error alert: it restores the product model, ends the
 * stepper's pending API state, then asks the listener to run the amount update again with the same
 * callback.
 */
package com.gg.uma.base.ui

import com.dornerel.coreui.customviews.BaseStepperView
import com.dornerel.mcommerce.android.model.ProductModel

/**
 * Retries the list amount update after an error alert.
 */
internal class RetryAmountUpdateAction(
    private val activity: BaseActivity,
    private val productModel: ProductModel,
    private val stepper: BaseStepperView?,
    private val listener: BaseActivityProductListener,
    private val onResponse: (Boolean) -> Unit
) : () -> Unit {

    override fun invoke() {
        activity.updateProductModel(true, productModel)
        stepper?.onApiFinished()
        listener.onAmountUpdateForAddToList(stepper, productModel, onResponse)
    }
}
