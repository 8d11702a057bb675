/*
 * Factory function that returns a new SingleLiveEvent carrying a ProductModel each time it is
 * invoked.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.SingleLiveEvent

internal object WineShopAddToCartNavInitializer : () -> SingleLiveEvent<ProductModel> {
    override fun invoke(): SingleLiveEvent<ProductModel> = SingleLiveEvent()
}
