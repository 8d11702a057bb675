package com.zendevia.shopping.internal.productdetails

import com.zendevia.shopping.internal.ProductAttribute

/**
 * The rows of the product details screen.
 */
internal class ProductDetailsListState(
    @JvmField val items: List<ProductDetailsItem>,
)

/**
 * One row of the product details screen.
 */
internal sealed class ProductDetailsItem {
    /**
     * The product's images, in their position order.
     */
    data class Images(val imageUrls: List<String>) : ProductDetailsItem()

    /**
     * The name, and the price of the chosen unit unless the product hides prices.
     */
    data class Header(val name: String, val price: String?) : ProductDetailsItem()

    data class Description(val html: String) : ProductDetailsItem()

    /**
     * An option of the product and the value chosen for it; a tap lists its values.
     */
    data class Option(val attribute: ProductAttribute) : ProductDetailsItem()
}
