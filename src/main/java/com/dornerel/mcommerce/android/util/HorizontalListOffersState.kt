/*
 * Function object that returns offersState rather than offers; HorizontalListSetOffers assigns
 * both of them from one value.
 */
package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductModel

object HorizontalListOffersState : (ProductModel) -> List<OfferObject> {
    override fun invoke(product: ProductModel): List<OfferObject> = product.offersState
}
