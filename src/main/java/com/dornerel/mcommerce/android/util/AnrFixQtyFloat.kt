/*
 * Reads a product's qty value converted to Float as a function object.
 */
package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.model.ProductModel

internal object AnrFixQtyFloat : Function1<ProductModel, Float> {
    override fun invoke(it: ProductModel) = it.qty.toFloat()
}
