/*
 * Reads a product's selectedWeight value as a reusable Float function object.
 */
package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.model.ProductModel

internal object RefreshListSelectedWeight : Function1<ProductModel, Float> {
    override fun invoke(it: ProductModel) = it.selectedWeight
}
