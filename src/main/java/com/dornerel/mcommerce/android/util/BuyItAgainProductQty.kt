/*
 * Function object that returns the product's qty converted with toFloat(), so 3 reads as 3.0f.
 */
package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.model.ProductModel

object BuyItAgainProductQty : (ProductModel) -> Float? {
    override fun invoke(product: ProductModel): Float? = product.qty.toFloat()
}
