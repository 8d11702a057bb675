/*
 * Function object that returns the product's id as a nullable String.
 */
package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.model.ProductModel

object BuyItAgainProductId : (ProductModel) -> String? {
    override fun invoke(product: ProductModel): String? = product.id
}
