package com.dornerel.mcommerce.android.model

/**
 * Turns an offer into price text, prefixed by "ND:" only when the offer is not clippable.
 */
internal object AppliedOffersTextPrice : (OfferObject) -> CharSequence {
    override fun invoke(offer: OfferObject): CharSequence {
        val ndPrice = if (!offer.isClippable) "ND:" else ""
        return ndPrice + offer.price
    }
}
