/*
 * Function object that returns maxQtyState, the field HorizontalListSetMaxQty writes alongside
 * maxQty.
 */
package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.model.ProductModel

object HorizontalListMaxQtyState : (ProductModel) -> Int? {
    override fun invoke(product: ProductModel): Int? = product.maxQtyState
}
