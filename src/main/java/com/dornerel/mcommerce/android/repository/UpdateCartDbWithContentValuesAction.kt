package com.dornerel.mcommerce.android.repository

import android.content.ContentValues
import com.dornerel.mcommerce.android.model.CartItem

/**
 * Updates the cart DB with [cvs] and [cartItems] if [cvs] is non-null.
 */
internal class UpdateCartDbWithContentValuesAction(
    private val cvs: List<ContentValues>?,
    private val repository: CartRepository,
    private val cartItems: ArrayList<CartItem>
) {
    suspend fun run() {
        // A null cvs skips the update, cartItems included. An empty list is still passed through.
        cvs?.let { repository.updateCartDb(it, cartItems) }
    }
}
