/*
 * Function object that returns the product's offers, typed as a read-only List of OfferObject.
 */
package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductModel

object BuyItAgainProductOffers : (ProductModel) -> List<OfferObject> {
    override fun invoke(product: ProductModel): List<OfferObject> = product.offers
}
