/*
 * Reads a product's bogoAvailable flag as a reusable Boolean function object.
 */
package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.model.ProductModel

internal object RefreshListBogoAvailable : Function1<ProductModel, Boolean> {
    override fun invoke(it: ProductModel) = it.bogoAvailable
}
