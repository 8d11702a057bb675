/*
 * Function object that writes the given Int into the product's maxQty, changing the product in
 * place.
 */
package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.model.ProductModel

object BuyItAgainSetMaxQty : (ProductModel, Int) -> Unit {
    override fun invoke(product: ProductModel, value: Int) {
        product.maxQty = value
    }
}
