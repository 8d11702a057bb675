/*
 * Forwards a non-null list of product content values, together with the products list, to the
 * repository's cart database update.
 */
package com.dornerel.mcommerce.android.repository

import android.content.ContentValues

import com.dornerel.mcommerce.android.model.CartItem

suspend fun updateMarketplaceCartDbFromCvs(
    productsCvList: List<ContentValues>?,
    repository: CartRepository,
    productsList: ArrayList<CartItem>
) {
    // A null list does nothing.
    productsCvList?.let {
        repository.updateCartDb(it, productsList)
    }
}
