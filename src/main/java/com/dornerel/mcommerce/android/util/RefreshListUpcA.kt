/*
 * Reads a product's nullable upc, the same read as RefreshListUpc.
 */
package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.model.ProductModel

internal object RefreshListUpcA : Function1<ProductModel, String?> {
    override fun invoke(it: ProductModel) = it.upc
}
