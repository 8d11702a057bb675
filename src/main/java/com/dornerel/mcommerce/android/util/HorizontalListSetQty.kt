/*
 * Function object that writes the Float, truncated by toInt() (2.9f becomes 2), into both qty and
 * qtyState.
 */
package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.model.ProductModel

object HorizontalListSetQty : (ProductModel, Float) -> Unit {
    override fun invoke(product: ProductModel, value: Float) {
        product.qty = value.toInt()
        product.qtyState = value.toInt()
    }
}
