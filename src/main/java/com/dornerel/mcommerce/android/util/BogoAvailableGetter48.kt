/*
 * Reads a product's bogoAvailable flag as a one-argument function value, passing a null flag
 * through unchanged.
 */
package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.model.ProductModel

internal object BogoAvailableGetter48 : Function1<ProductModel, Boolean?> {
    override fun invoke(product: ProductModel): Boolean? = product.bogoAvailable
}
