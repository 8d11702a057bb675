/*
 * Function object that returns the product's maxQty as a nullable Int.
 */
package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.model.ProductModel

object BuyItAgainProductMaxQty : (ProductModel) -> Int? {
    override fun invoke(product: ProductModel): Int? = product.maxQty
}
