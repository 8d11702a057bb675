/*
 * Singleton two-argument function that writes a Float into a ProductModel's qty through toInt,
 * which drops the fraction toward zero.
 */
package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.model.ProductModel
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal object RefreshListSetQty16 : Lambda<Unit>(2), Function2<ProductModel, Float, Unit> {
    override fun invoke(product: ProductModel, value: Float) {
        // toInt truncates rather than rounds: 2.9f stores 2, -1.5f stores -1, and NaN stores 0.
        product.qty = value.toInt()
    }
}
