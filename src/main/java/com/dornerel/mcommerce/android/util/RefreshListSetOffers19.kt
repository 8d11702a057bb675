/*
 * Singleton two-argument function that assigns the passed ArrayList of OfferObject to a
 * ProductModel's offers; invoke hands over the list reference and makes no copy itself.
 */
package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductModel
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal object RefreshListSetOffers19 : Lambda<Unit>(2), Function2<ProductModel, ArrayList<OfferObject>, Unit> {
    override fun invoke(product: ProductModel, list: ArrayList<OfferObject>) {
        product.offers = list
    }
}
