/*
 * Returns a product's selectedWeight as a function value, and a null weight is returned unchanged.
 */
package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.model.ProductModel

internal object SelectedWeightGetter63 : Function1<ProductModel, Float?> {
    override fun invoke(product: ProductModel): Float? = product.selectedWeight
}
