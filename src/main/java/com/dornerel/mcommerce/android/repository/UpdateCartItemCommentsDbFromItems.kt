/*
 * Hands the product requests to the repository's cart item comments database update.
 */
package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.model.ProductRequest

suspend fun updateCartItemCommentsDbFromItems(
    repository: CartRepository,
    items: List<ProductRequest>
) {
    repository.updateCartItemCommentsDb(items)
}
