/*
 * Wraps the dynamic filter tile feature flag as a Boolean function that queries the retriever per
 * call.
 */
package com.gg.uma.feature.search

import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

internal object SearchResultsViewModelDynamicFilterTileEnabledFlag : () -> Boolean {
    override fun invoke(): Boolean = UtilFeatureFlagRetriever.isDynamicFilterTileEnabled()
}
