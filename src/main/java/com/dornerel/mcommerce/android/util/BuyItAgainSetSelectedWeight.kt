/*
 * Function object that stores the given Float directly into the product's selectedWeight, with no
 * conversion.
 */
package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.model.ProductModel

object BuyItAgainSetSelectedWeight : (ProductModel, Float) -> Unit {
    override fun invoke(product: ProductModel, value: Float) {
        product.selectedWeight = value
    }
}
