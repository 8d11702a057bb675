/*
 * Extends CartRepository so comment updates for cart items go straight to
 * updateCartItemCommentsDb.
 */
package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.model.ProductRequest

suspend fun CartRepository.updateCartItemComments(item: List<ProductRequest>) {
    updateCartItemCommentsDb(item)
}
