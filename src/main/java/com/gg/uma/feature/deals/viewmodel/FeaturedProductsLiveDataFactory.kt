package com.gg.uma.feature.deals.viewmodel

import com.gg.uma.util.SingleLiveEvent
import com.dornerel.mcommerce.android.model.ProductModel

/**
 * Factory for creating a SingleLiveEvent instance emitting List<ProductModel>.
 */
internal object FeaturedProductsLiveDataFactory {
    /**
     * Each call returns a new SingleLiveEvent, so callers never share one instance.
     */
    operator fun invoke(): SingleLiveEvent<List<ProductModel>> = SingleLiveEvent()
}
