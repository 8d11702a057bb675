/*
 * Singleton two-argument function that writes the given Int into a ProductModel's maxQty; invoke
 * itself applies no bounds check to the value.
 */
package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.model.ProductModel
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal object RefreshListSetMaxQty13 : Lambda<Unit>(2), Function2<ProductModel, Int, Unit> {
    override fun invoke(product: ProductModel, value: Int) {
        product.maxQty = value
    }
}
