/*
 * Singleton one-argument function that turns a ProductModel's qty into a Float via toFloat, so 12
 * becomes 12.0f.
 */
package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.model.ProductModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object RefreshListGetQty28 : Lambda<Float>(1), Function1<ProductModel, Float> {
    override fun invoke(it: ProductModel): Float = it.qty.toFloat()
}
