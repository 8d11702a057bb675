/*
 * Reports, freshly on every call, whether the order-confirmation ROKT placement feature flag is
 * on.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

private object OrderConfirmationViewModelRoktPlacementEnabled : Function0<Boolean> {
    override fun invoke(): Boolean = UtilFeatureFlagRetriever.isOrderConfirmationROKTPlacementEnabled()
}
