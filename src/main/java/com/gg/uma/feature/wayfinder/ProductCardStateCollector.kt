/*
 * Starts the distance-to-product display when the card state becomes SHOW_DISTANCE_LOADING; every
 * other state, including null, is ignored.
 */
package com.gg.uma.feature.wayfinder

import com.gg.uma.feature.wayfinder.viewmodel.ProductCardViewState
import kotlinx.coroutines.flow.FlowCollector

class ProductCardStateCollector(private val fragment: WayFinderFragment) : FlowCollector<ProductCardViewState?> {
    override suspend fun emit(value: ProductCardViewState?) {
        if (value == ProductCardViewState.SHOW_DISTANCE_LOADING) fragment.showDistanceToProduct()
    }
}
