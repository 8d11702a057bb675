package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.model.ProductModel

internal object QtySetter56 : Function2<ProductModel, Float, Unit> {
    /**
     * Out-of-range values clamp: 3e9 gives Int.MAX_VALUE, 2147483647.
     */
    override fun invoke(product: ProductModel, qty: Float) {
        // Quantity is stored as a whole number; the fraction is dropped
        product.qty = qty.toInt()
    }
}
