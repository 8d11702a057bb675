/*
 * Stores the given ArrayList as a product's offers, replacing the previous list, and callers must
 * pass an ArrayList rather than any List.
 */
package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductModel

internal object OffersSetter59 : Function2<ProductModel, ArrayList<OfferObject>, Unit> {
    override fun invoke(product: ProductModel, offers: ArrayList<OfferObject>) {
        product.offers = offers
    }
}
