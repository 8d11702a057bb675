/*
 * Singleton one-argument function that reads a ProductModel's bogoAvailable flag and returns it as
 * is, including null.
 */
package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.model.ProductModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object RefreshListGetBogoAvailable21 : Lambda<Boolean?>(1), Function1<ProductModel, Boolean?> {
    override fun invoke(it: ProductModel): Boolean? = it.bogoAvailable
}
