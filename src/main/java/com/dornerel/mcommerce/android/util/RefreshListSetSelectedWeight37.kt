/*
 * Singleton two-argument function that stores the given Float as a ProductModel's selectedWeight
 * with no rounding; its non-null parameter rules out writing null.
 */
package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.model.ProductModel
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal object RefreshListSetSelectedWeight37 : Lambda<Unit>(2), Function2<ProductModel, Float, Unit> {
    override fun invoke(product: ProductModel, value: Float) {
        product.selectedWeight = value
    }
}
