/*
 * Function object that assigns the given ArrayList to the product's offers, replacing the previous
 * list rather than merging into it.
 */
package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductModel

object BuyItAgainSetOffers : (ProductModel, ArrayList<OfferObject>) -> Unit {
    override fun invoke(product: ProductModel, value: ArrayList<OfferObject>) {
        product.offers = value
    }
}
