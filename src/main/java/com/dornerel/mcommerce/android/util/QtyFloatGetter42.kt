/*
 * Returns a product's whole-number qty converted to Float, so a qty of 3 becomes 3.0.
 */
package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.model.ProductModel

internal object QtyFloatGetter42 : Function1<ProductModel, Float> {
    override fun invoke(product: ProductModel): Float = product.qty.toFloat()
}
