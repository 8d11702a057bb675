/*
 * Reads a product's qty converted to Float, the same as RefreshListQtyFloatA.
 */
package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.model.ProductModel

internal object RefreshListQtyFloatB : Function1<ProductModel, Float> {
    override fun invoke(it: ProductModel) = it.qty.toFloat()
}
