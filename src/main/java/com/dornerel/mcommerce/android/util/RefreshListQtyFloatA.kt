/*
 * Reads a product's qty converted to Float, the same as RefreshListQtyFloatB.
 */
package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.model.ProductModel

internal object RefreshListQtyFloatA : Function1<ProductModel, Float> {
    override fun invoke(it: ProductModel) = it.qty.toFloat()
}
