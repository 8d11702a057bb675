/*
 * Singleton one-argument function that returns a ProductModel's qty as a non-null Float through
 * toFloat, for example 5 as 5.0f.
 */
package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.model.ProductModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object RefreshListGetQty2 : Lambda<Float>(1), Function1<ProductModel, Float> {
    override fun invoke(it: ProductModel): Float = it.qty.toFloat()
}
