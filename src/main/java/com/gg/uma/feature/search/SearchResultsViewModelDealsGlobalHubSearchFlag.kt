/*
 * Wraps the deals global search feature flag as a Boolean function that queries the retriever per
 * call.
 */
package com.gg.uma.feature.search

import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

internal object SearchResultsViewModelDealsGlobalHubSearchFlag : () -> Boolean {
    override fun invoke(): Boolean = UtilFeatureFlagRetriever.isDealsGlobalSearchEnabled()
}
