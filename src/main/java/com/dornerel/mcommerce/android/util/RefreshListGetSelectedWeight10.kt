/*
 * Singleton one-argument function that returns a ProductModel's selectedWeight as a nullable
 * Float, leaving null unreplaced.
 */
package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.model.ProductModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object RefreshListGetSelectedWeight10 : Lambda<Float?>(1), Function1<ProductModel, Float?> {
    override fun invoke(it: ProductModel): Float? = it.selectedWeight
}
