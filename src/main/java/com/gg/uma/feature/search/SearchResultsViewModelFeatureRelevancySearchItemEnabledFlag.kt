/*
 * Wraps the relevancy search-item feature flag as a Boolean function that queries the retriever on
 * each call.
 */
package com.gg.uma.feature.search

import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

internal object SearchResultsViewModelFeatureRelevancySearchItemEnabledFlag : () -> Boolean {
    override fun invoke(): Boolean = UtilFeatureFlagRetriever.isFeatureRelevancySearchItemEnabled()
}
