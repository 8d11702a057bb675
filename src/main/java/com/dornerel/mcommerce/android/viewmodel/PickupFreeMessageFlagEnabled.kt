/*
 * Exposes the pickup free message feature flag as a no-argument function object that reads the
 * flag again on each call.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

internal object PickupFreeMessageFlagEnabled : () -> Boolean {
    override operator fun invoke(): Boolean = UtilFeatureFlagRetriever.isPickupFreeMessageEnabled()
}
