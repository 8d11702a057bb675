/*
 * Gives an offer's analytics text as its price's string form, with no prefix.
 */
package com.dornerel.mcommerce.android.model

internal object AppliedOffersAnalyticsOffersText : (OfferObject) -> CharSequence {
    override fun invoke(offer: OfferObject): CharSequence {
        return offer.price.toString()
    }
}
