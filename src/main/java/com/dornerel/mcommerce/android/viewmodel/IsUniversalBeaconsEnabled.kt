/*
 * Exposes the universal beacons flag as a () -> Boolean; each invoke forwards to
 * UtilFeatureFlagRetriever.isUniversalBeaconsEnable().
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

internal object IsUniversalBeaconsEnabled : () -> Boolean {

    override fun invoke(): Boolean {
        return UtilFeatureFlagRetriever.isUniversalBeaconsEnable()
    }


}
