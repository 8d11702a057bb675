/*
 * Callable that finishes an add-to-list amount change: it refreshes the product model, ends the
 * stepper's loading state, then forwards the stepper, product and callback to the listener.
 */
package com.gg.uma.base.ui

import com.dornerel.coreui.customviews.BaseStepperView
import com.dornerel.mcommerce.android.model.ProductModel

internal class AmountUpdateForAddToListHandler(
    private val activity: BaseActivity,
    private val productModel: ProductModel,
    private val stepper: BaseStepperView?,
    private val listener: BaseActivityProductListener,
    private val onResponse: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke(): Unit = with(activity) {
        updateProductModel(false, productModel)
        // With a null stepper this step is skipped, yet the listener still runs and receives null.
        stepper?.onApiFinished()
        listener.onAmountUpdateForAddToList(stepper, productModel, onResponse)
    }
}
