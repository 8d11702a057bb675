/*
 * Maps an applied offer to its external offer id as text, usable as a joinToString transform.
 */
package com.gg.uma.util.unifiedAnalytics

import com.dornerel.mcommerce.android.model.AppliedOffer

internal object PageLoadClippedOfferIdTransform : (AppliedOffer) -> CharSequence {
    override fun invoke(clippedOffer: AppliedOffer) = clippedOffer.externalOfferId.toString()
}
