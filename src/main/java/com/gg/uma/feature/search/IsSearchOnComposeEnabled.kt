/*
 * Reads the search-on-Compose feature flag again on each invocation.
 */
package com.gg.uma.feature.search

import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

internal val IsSearchOnComposeEnabled: () -> Boolean = { UtilFeatureFlagRetriever.isSearchOnComposeEnabled() }
