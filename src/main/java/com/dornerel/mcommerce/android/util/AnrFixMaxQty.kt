/*
 * Reads a product's maxQty value as a reusable function object.
 */
package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.model.ProductModel

internal object AnrFixMaxQty : Function1<ProductModel, Int> {
    override fun invoke(it: ProductModel) = it.maxQty
}
