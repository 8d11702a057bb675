package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.model.ProductModel

object HorizontalListSetSelectedWeight : (ProductModel, Float) -> Unit {
    override fun invoke(product: ProductModel, value: Float) {
        // Both writes are needed so that HorizontalListSelectedWeightState sees the new value.
        product.selectedWeight = value
        product.selectedWeightState = value.toDouble()
    }
}
