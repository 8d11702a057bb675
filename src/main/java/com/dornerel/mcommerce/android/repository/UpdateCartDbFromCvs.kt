/*
 * Passes cart content values and the products list on to the repository's cart database update.
 */
package com.dornerel.mcommerce.android.repository

import android.content.ContentValues

import com.dornerel.mcommerce.android.model.CartItem

suspend fun updateCartDbFromCvs(
    cvs: List<ContentValues>?,
    repository: CartRepository,
    productsList: ArrayList<CartItem>
) {
    // A null list skips the update.
    cvs?.let { nonNullCvs ->
        repository.updateCartDb(nonNullCvs, productsList)
    }
}
