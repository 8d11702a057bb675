/*
 * Returns a product's maxQty as a function value, and a null limit stays null.
 */
package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.model.ProductModel

internal object MaxQtyGetter65 : Function1<ProductModel, Int?> {
    override fun invoke(product: ProductModel): Int? = product.maxQty
}
