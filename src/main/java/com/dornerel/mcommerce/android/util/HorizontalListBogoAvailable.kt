/*
 * Function object that returns the product's bogoAvailable flag, the same read as the BuyItAgain
 * variant.
 */
package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.model.ProductModel

object HorizontalListBogoAvailable : (ProductModel) -> Boolean? {
    override fun invoke(product: ProductModel): Boolean? = product.bogoAvailable
}
