/*
 * Wraps the universal-beacons feature flag as a no-argument Boolean function, queried on each
 * invocation.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

internal object UniversalBeaconsEnabledCheck : () -> Boolean {
    override fun invoke(): Boolean {
        return UtilFeatureFlagRetriever.isUniversalBeaconsEnable()
    }
}
