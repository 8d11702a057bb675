/*
 * Wraps the relevancy PDP page-load feature flag as a Boolean function that queries the retriever
 * on each call.
 */
package com.gg.uma.feature.search

import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

internal object SearchResultsViewModelFeatureRelevancyPDPPageLoadEnabledFlag : () -> Boolean {
    override fun invoke(): Boolean = UtilFeatureFlagRetriever.isFeatureRelevancyPDPPageLoadEnabled()
}
