package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.model.ProductModel

internal object QtySetter43 : Function2<ProductModel, Float, Unit> {
    /**
     * Truncates toward zero, so 2.9 gives 2, -1.5 gives -1, NaN 0.
     */
    override fun invoke(product: ProductModel, qty: Float) {
        // Quantity is stored as a whole number; the fraction is dropped
        product.qty = qty.toInt()
    }
}
