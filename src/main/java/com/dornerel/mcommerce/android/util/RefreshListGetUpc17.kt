/*
 * Singleton one-argument function that returns a ProductModel's upc string, or null where none is
 * set, with no formatting.
 */
package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.model.ProductModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object RefreshListGetUpc17 : Lambda<String?>(1), Function1<ProductModel, String?> {
    override fun invoke(it: ProductModel): String? = it.upc
}
