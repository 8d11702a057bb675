/*
 * Exposes the universal beacons feature flag, read again on every invocation.
 */
package com.gg.uma.feature.dashboard.home.viewmodel

import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

internal val homeViewModelIsUniversalBeaconsEnable: () -> Boolean = { UtilFeatureFlagRetriever.isUniversalBeaconsEnable() }
