package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.model.ProductRequest

/**
 * Updates the cart item comments in the DB from [items]
 * via [CartRepository.updateCartItemCommentsDb].
 */
internal class UpdateCartItemCommentsAction(
    private val repository: CartRepository,
    private val items: List<ProductRequest>
) {
    suspend fun run() {
        // Items are forwarded as given, even when the list is empty.
        repository.updateCartItemCommentsDb(items)
    }
}
