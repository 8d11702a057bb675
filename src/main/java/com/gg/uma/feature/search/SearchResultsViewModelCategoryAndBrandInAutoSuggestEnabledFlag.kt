/*
 * Wraps the category-and-brand auto-suggest feature flag as a Boolean function that queries the
 * retriever per call.
 */
package com.gg.uma.feature.search

import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

internal object SearchResultsViewModelCategoryAndBrandInAutoSuggestEnabledFlag : () -> Boolean {
    override fun invoke(): Boolean = UtilFeatureFlagRetriever.isCategoryAndBrandInAutoSuggestEnabled()
}
