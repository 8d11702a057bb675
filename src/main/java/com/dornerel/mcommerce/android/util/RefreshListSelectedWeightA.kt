/*
 * Reads a product's selectedWeight value, the same read as RefreshListSelectedWeight.
 */
package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.model.ProductModel

internal object RefreshListSelectedWeightA : Function1<ProductModel, Float> {
    override fun invoke(it: ProductModel) = it.selectedWeight
}
