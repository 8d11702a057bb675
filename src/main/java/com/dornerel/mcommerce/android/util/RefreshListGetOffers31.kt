/*
 * Singleton one-argument function that reads a ProductModel's offers and returns that nullable
 * list of OfferObject without filtering, sorting or replacing null.
 */
package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object RefreshListGetOffers31 : Lambda<List<OfferObject>?>(1), Function1<ProductModel, List<OfferObject>?> {
    override fun invoke(it: ProductModel): List<OfferObject>? = it.offers
}
