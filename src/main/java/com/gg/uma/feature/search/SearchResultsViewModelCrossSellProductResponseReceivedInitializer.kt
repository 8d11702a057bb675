/*
 * Creates a new SingleLiveEvent holding a list of ProductModel on each invocation, so two calls
 * never return the same instance.
 */
package com.gg.uma.feature.search

import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.SingleLiveEvent

internal object SearchResultsViewModelCrossSellProductResponseReceivedInitializer : () -> SingleLiveEvent<List<ProductModel>> {
    override fun invoke(): SingleLiveEvent<List<ProductModel>> = SingleLiveEvent()
}
