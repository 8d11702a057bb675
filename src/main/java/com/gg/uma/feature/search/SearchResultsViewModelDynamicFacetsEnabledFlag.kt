/*
 * Exposes the dynamic facets feature flag as a Boolean function checked on every call.
 */
package com.gg.uma.feature.search

import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

internal object SearchResultsViewModelDynamicFacetsEnabledFlag : () -> Boolean {
    override fun invoke(): Boolean = UtilFeatureFlagRetriever.isDynamicFacetsEnabled()
}
