package com.zendevia.shopping.internal

import com.zendevia.common.product.Product
import com.zendevia.shopping.ProductHydrator

/**
 * Lets the host app edit the products shown; [completeHydration] hands the edited products to
 * [onHydrated] as well as to the host.
 */
internal class ProductHydratorImpl(
    products: List<Product>,
    private val onHydrated: (List<Product>) -> Unit,
) : ProductHydrator {

    private val products = products.toMutableList()

    @Synchronized
    override fun hydrate(productId: String, builderBlock: (ProductHydrator.ProductBuilder) -> ProductHydrator.ProductBuilder) {
        val index = products.indexOfFirst { it.id == productId }
        if (index < 0) return
        products[index] = builderBlock(ProductHydrator.ProductBuilder(products[index])).product
    }

    @Synchronized
    override fun completeHydration(): List<Product> {
        val hydrated = products.toList()
        onHydrated(hydrated)
        return hydrated
    }
}
