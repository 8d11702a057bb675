/*
 * Function object that returns the product's bogoAvailable flag, usable wherever a (ProductModel)
 * -> Boolean? is expected.
 */
package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.model.ProductModel

object BuyItAgainProductBogoAvailable : (ProductModel) -> Boolean? {
    override fun invoke(product: ProductModel): Boolean? = product.bogoAvailable
}
