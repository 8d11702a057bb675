/*
 * Turns an applied offer into the string form of its external offer id, one offer per call.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.model.AppliedOffer

private object OrderConfirmationViewModelClippedOfferIds :
    Function1<AppliedOffer, CharSequence> {
    override fun invoke(clippedOffer: AppliedOffer): CharSequence {
        return clippedOffer.externalOfferId.toString()
    }
}
