/*
 * Reads the deals global search feature flag again on each call.
 */
package com.gg.uma.feature.search

import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

internal val IsDealsGlobalSearchEnabled: () -> Boolean = { UtilFeatureFlagRetriever.isDealsGlobalSearchEnabled() }
