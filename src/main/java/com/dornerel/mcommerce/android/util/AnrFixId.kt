/*
 * Reads a product's id as a reusable, nullable function object.
 */
package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.model.ProductModel

internal object AnrFixId : Function1<ProductModel, String?> {
    override fun invoke(it: ProductModel) = it.id
}
