/*
 * Reads a product's offers list, the same read as RefreshListOffers.
 */
package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductModel

internal object RefreshListOffersA : Function1<ProductModel, List<OfferObject>> {
    override fun invoke(it: ProductModel) = it.offers
}
