/*
 * Function object that returns the product's selectedWeight as a nullable Float, with no
 * conversion.
 */
package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.model.ProductModel

object BuyItAgainProductSelectedWeight : (ProductModel) -> Float? {
    override fun invoke(product: ProductModel): Float? = product.selectedWeight
}
