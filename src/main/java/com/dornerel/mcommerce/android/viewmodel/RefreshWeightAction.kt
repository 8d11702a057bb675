/*
 * Wraps RefreshWeightBlock as a plain no-argument function that runs the block through the view
 * model's doInUI helper, so it can be passed as a callback.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.doInUI

internal class RefreshWeightAction(
    private val viewModel: MainActivityViewModel,
    private val product: ProductModel
) : () -> Unit {
    override fun invoke() {
        viewModel.doInUI {
            RefreshWeightBlock(viewModel, product).invoke()
        }
    }
}
