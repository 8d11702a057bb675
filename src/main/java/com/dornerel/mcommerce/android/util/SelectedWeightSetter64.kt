/*
 * Writes a non-null Float into a product's selectedWeight, so this setter can never clear the
 * weight back to null.
 */
package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.model.ProductModel

internal object SelectedWeightSetter64 : Function2<ProductModel, Float, Unit> {
    override fun invoke(product: ProductModel, weight: Float) {
        product.selectedWeight = weight
    }
}
