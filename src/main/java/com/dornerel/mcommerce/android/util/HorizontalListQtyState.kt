/*
 * Function object that returns qtyState converted with toFloat(), so 4 reads as 4.0f.
 */
package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.model.ProductModel

object HorizontalListQtyState : (ProductModel) -> Float? {
    override fun invoke(product: ProductModel): Float? = product.qtyState.toFloat()
}
