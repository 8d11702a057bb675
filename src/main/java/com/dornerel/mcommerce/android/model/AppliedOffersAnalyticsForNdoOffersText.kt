/*
 * Builds an offer's analytics text from its price, prefixed by "ND:" when the offer is not
 * clippable.
 */
package com.dornerel.mcommerce.android.model

internal object AppliedOffersAnalyticsForNdoOffersText : (OfferObject) -> CharSequence {
    override fun invoke(offer: OfferObject): CharSequence {
        val ndPrice = if (!offer.isClippable) "ND:" else ""
        return ndPrice + offer.price
    }
}
