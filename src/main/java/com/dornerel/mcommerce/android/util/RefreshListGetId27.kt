/*
 * Singleton one-argument function that reads a ProductModel's id and returns it unchanged, null
 * included, without any default value.
 */
package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.model.ProductModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object RefreshListGetId27 : Lambda<String?>(1), Function1<ProductModel, String?> {
    override fun invoke(it: ProductModel): String? = it.id
}
