/*
 * Function object that assigns a single ArrayList argument to both offers and offersState, keeping
 * the plain field and the state field in step.
 */
package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductModel

object HorizontalListSetOffers : (ProductModel, ArrayList<OfferObject>) -> Unit {
    override fun invoke(product: ProductModel, value: ArrayList<OfferObject>) {
        product.offers = value
        product.offersState = value
    }
}
