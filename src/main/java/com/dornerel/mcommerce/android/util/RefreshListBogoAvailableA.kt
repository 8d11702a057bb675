/*
 * Reads a product's bogoAvailable flag, the same read as RefreshListBogoAvailable.
 */
package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.model.ProductModel

internal object RefreshListBogoAvailableA : Function1<ProductModel, Boolean> {
    override fun invoke(it: ProductModel) = it.bogoAvailable
}
