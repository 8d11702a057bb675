/*
 * Singleton one-argument function that returns a ProductModel's maxQty as a nullable Int, adding
 * no default for null.
 */
package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.model.ProductModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object RefreshListGetMaxQty25 : Lambda<Int?>(1), Function1<ProductModel, Int?> {
    override fun invoke(it: ProductModel): Int? = it.maxQty
}
