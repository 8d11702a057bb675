/*
 * Reads the checkout alcohol restriction feature flag afresh on each call.
 */
package com.gg.uma.feature.slotselector.viewmodel

import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

internal val CheckoutAlcoholRestrictionFlag: () -> Boolean = {
    UtilFeatureFlagRetriever.isCheckoutAlcoholRestrictionEnabled()
}
