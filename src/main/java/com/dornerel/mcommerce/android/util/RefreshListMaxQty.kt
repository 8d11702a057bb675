/*
 * Reads a product's maxQty value as a reusable Int function object.
 */
package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.model.ProductModel

internal object RefreshListMaxQty : Function1<ProductModel, Int> {
    override fun invoke(it: ProductModel) = it.maxQty
}
