/*
 * Writes the given Float straight into a product's selectedWeight, with no conversion.
 */
package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.model.ProductModel

internal object AnrFixSetSelectedWeight : Function2<ProductModel, Float, Unit> {
    override fun invoke(product: ProductModel, weight: Float) {
        product.selectedWeight = weight
    }
}
