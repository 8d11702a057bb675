/*
 * Assigns the passed ArrayList of OfferObject entries to a product's offers value.
 */
package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductModel

internal object RefreshListSetOffers : Function2<ProductModel, ArrayList<OfferObject>, Unit> {
    /**
     * Callers must pass an ArrayList, so any other List implementation is rejected at compile
     * time.
     */
    override fun invoke(product: ProductModel, list: ArrayList<OfferObject>) {
        product.offers = list
    }
}
