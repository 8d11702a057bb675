/*
 * Function object that returns the Double selectedWeightState narrowed to Float, which can lose
 * precision.
 */
package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.model.ProductModel

object HorizontalListSelectedWeightState : (ProductModel) -> Float? {
    override fun invoke(product: ProductModel): Float? = product.selectedWeightState.toFloat()
}
