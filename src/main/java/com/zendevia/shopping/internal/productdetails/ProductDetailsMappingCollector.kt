/*
 * Maps each shared state to the full row list of the open product and passes it downstream. A
 * state without a product yields an empty list. Rows are always built in the same order: images,
 * header, description, then one row per attribute name.
 */
package com.zendevia.shopping.internal.productdetails

import com.zendevia.shopping.internal.ProductAttribute
import com.zendevia.shopping.internal.shared.SharedState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns the shared shopping state into the rows of the opened product.
 */
internal class ProductDetailsMappingCollector(
    private val downstream: FlowCollector<ProductDetailsListState>,
    private val viewModel: ProductDetailsSharedViewModel,
) : FlowCollector<SharedState?> {

    /**
     * An empty list here clears the screen when the product is closed.
     */
    override suspend fun emit(value: SharedState?) {
        val product = value?.selectedProduct
        if (product == null) {
            downstream.emit(ProductDetailsListState(emptyList()))
            return
        }
        // The chosen unit is used when there is one, otherwise the product's first unit. It can be
        // null when there are no units.
        val unit = value.selectedUnit ?: product.units.firstOrNull()
        val items = buildList {
            // Images are ordered by their position field, and the images row is skipped when there
            // are none.
            val images = product.images.sortedWith(compareBy { it.position }).map { it.url }
            if (images.isNotEmpty()) add(ProductDetailsItem.Images(images))
            add(
                ProductDetailsItem.Header(
                    name = product.name,
                    price = unit?.price?.takeUnless { product.hidePrice }?.let { "${it.amount} ${it.currencyCode}" },
                )
            )
            // A null or empty description adds no row.
            product.description?.takeIf { it.isNotEmpty() }?.let { add(ProductDetailsItem.Description(it)) }
            // Values are gathered across all units, deduplicated and kept in first-seen order.
            // Units offering S, M and S give [S, M]. The chosen value comes from selectedOptions,
            // or null.
            product.attributeNames.forEach { name ->
                val values = product.units.flatMap { it.options }.filter { it.name == name }.map { it.value }.distinct()
                add(ProductDetailsItem.Option(ProductAttribute(name, values, value.selectedOptions[name])))
            }
        }
        downstream.emit(ProductDetailsListState(items))
    }
}
