/*
 * Function object that writes one Int into both maxQty and maxQtyState, so readers of either field
 * see the same limit.
 */
package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.model.ProductModel

object HorizontalListSetMaxQty : (ProductModel, Int) -> Unit {
    override fun invoke(product: ProductModel, value: Int) {
        product.maxQty = value
        product.maxQtyState = value
    }
}
