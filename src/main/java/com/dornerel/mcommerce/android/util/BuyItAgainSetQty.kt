/*
 * Function object that stores the Float into qty through toInt(), which truncates toward zero, so
 * 2.9f becomes 2.
 */
package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.model.ProductModel

object BuyItAgainSetQty : (ProductModel, Float) -> Unit {
    override fun invoke(product: ProductModel, value: Float) {
        product.qty = value.toInt()
    }
}
