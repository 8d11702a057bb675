/*
 * Singleton one-argument function that reads a ProductModel's qty and converts it with toFloat, so
 * 3 comes back as 3.0f.
 */
package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.model.ProductModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object RefreshListGetQty15 : Lambda<Float>(1), Function1<ProductModel, Float> {
    override fun invoke(it: ProductModel): Float = it.qty.toFloat()
}
