/*
 * Singleton two-argument function that stores the given ArrayList of OfferObject as a
 * ProductModel's offers, passing the same reference on, with invoke making no copy.
 */
package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductModel
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal object RefreshListSetOffers32 : Lambda<Unit>(2), Function2<ProductModel, ArrayList<OfferObject>, Unit> {
    override fun invoke(product: ProductModel, list: ArrayList<OfferObject>) {
        product.offers = list
    }
}
