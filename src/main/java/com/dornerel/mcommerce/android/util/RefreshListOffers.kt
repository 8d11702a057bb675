/*
 * Reads a product's offers list of OfferObject entries as a reusable function object.
 */
package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductModel

internal object RefreshListOffers : Function1<ProductModel, List<OfferObject>> {
    override fun invoke(it: ProductModel) = it.offers
}
