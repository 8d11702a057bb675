/*
 * Writes the given Int into a product's maxQty, replacing any earlier value, and returns nothing.
 */
package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.model.ProductModel

internal object MaxQtySetter53 : Function2<ProductModel, Int, Unit> {
    override fun invoke(product: ProductModel, maxQty: Int) {
        product.maxQty = maxQty
    }
}
