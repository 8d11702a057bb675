/*
 * Writes a Float into a product's qty as an Int, dropping the fraction.
 */
package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.model.ProductModel

internal object AnrFixSetQty : Function2<ProductModel, Float, Unit> {
    override fun invoke(product: ProductModel, qty: Float) {
        // toInt truncates toward zero, so 2.7f is stored as 2.
        product.qty = qty.toInt()
    }
}
