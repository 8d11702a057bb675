/*
 * Singleton two-argument function that sets a ProductModel's qty from a Float, converting it with
 * toInt before assignment.
 */
package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.model.ProductModel
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal object RefreshListSetQty29 : Lambda<Unit>(2), Function2<ProductModel, Float, Unit> {
    override fun invoke(product: ProductModel, value: Float) {
        // The fraction is cut off toward zero, so 4.7f becomes 4 and 0.99f becomes 0.
        product.qty = value.toInt()
    }
}
