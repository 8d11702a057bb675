/*
 * Reads a product's maxQty value, the same read as RefreshListMaxQty.
 */
package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.model.ProductModel

internal object RefreshListMaxQtyA : Function1<ProductModel, Int> {
    override fun invoke(it: ProductModel) = it.maxQty
}
