package com.zendevia.shopping.internal.products

import com.zendevia.shopping.internal.shared.SharedState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns the shared shopping state into the rows of the product list.
 */
internal class ProductsStateMapper(
    private val downstream: FlowCollector<ProductsState>,
    private val viewModel: ProductsViewModel,
) : FlowCollector<SharedState?> {
    override suspend fun emit(value: SharedState?) {
        downstream.emit(ProductsState(products = value?.products.orEmpty()))
    }
}
