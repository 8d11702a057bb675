/*
 * Exposes the checkout alcohol-restriction feature flag as a no-argument Boolean function, queried
 * anew on every invocation.
 */
package com.gg.uma.feature.cartv2.viewmodel

import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

internal object AlcoholRestrictionFlagEnabled : () -> Boolean {
    override fun invoke() = UtilFeatureFlagRetriever.isCheckoutAlcoholRestrictionEnabled()
}
