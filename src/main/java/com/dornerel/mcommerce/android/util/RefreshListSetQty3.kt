/*
 * Singleton two-argument function that stores a Float as a ProductModel's qty after toInt
 * conversion.
 */
package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.model.ProductModel
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal object RefreshListSetQty3 : Lambda<Unit>(2), Function2<ProductModel, Float, Unit> {
    override fun invoke(product: ProductModel, value: Float) {
        // toInt truncates, so 7.5f is stored as 7, and values past Int range clamp to
        // Int.MAX_VALUE or Int.MIN_VALUE.
        product.qty = value.toInt()
    }
}
