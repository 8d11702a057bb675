/*
 * For each product request with no seller and a zero quantity, updates popular-item rows through
 * the repository's product DAO.
 */
package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.model.ProductRequest

suspend fun updateCartItemCommentsDbBody(
    items: List<ProductRequest>,
    repository: CartRepository
) {
    items.forEach { product ->
        if (product.sellerId == null && product.quantity == 0) {
            // A null price becomes 0.0 and a null name an empty string.
            repository.productEntityDao.updatePopularItemsBasedOnProductRequest(
                product.price?.toDouble() ?: 0.0,
                product.quantity?.toFloat() ?: 0f,
                "",
                "TS",
                product.name ?: ""
            )
        }
    }
}
