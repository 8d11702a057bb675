package com.gg.uma.feature.wayfinder

import com.dornerel.ui.map.abwayfinder.content.ProductContent

/**
 * Matches product contents whose product id equals [productId].
 */
internal class ProductIdMatcher(
    private val productId: String
) : (ProductContent) -> Boolean {
    /**
     * Exact, case-sensitive string equality, used as a predicate over product contents.
     */
    override fun invoke(productContent: ProductContent): Boolean {
        return productId == productContent.productId
    }
}
