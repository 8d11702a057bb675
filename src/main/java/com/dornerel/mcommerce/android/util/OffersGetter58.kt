/*
 * Returns a product's offers as a function value, exposed through the read-only List type rather
 * than ArrayList.
 */
package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductModel

internal object OffersGetter58 : Function1<ProductModel, List<OfferObject>> {
    override fun invoke(product: ProductModel): List<OfferObject> = product.offers
}
