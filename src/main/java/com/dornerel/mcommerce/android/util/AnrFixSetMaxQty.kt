/*
 * Writes the given Int into a product's maxQty value, returning nothing.
 */
package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.model.ProductModel

internal object AnrFixSetMaxQty : Function2<ProductModel, Int, Unit> {
    override fun invoke(product: ProductModel, maxQty: Int) {
        product.maxQty = maxQty
    }
}
