/*
 * Handles an empty cross-sell fetch. Invoking it posts an empty product list to the view model's
 * cross-sell event and marks the sponsored analytics tag's cross-sell as unsuccessful.
 */
package com.gg.uma.feature.search

import com.gg.uma.feature.spotlight.ui.SearchResultSponsoredAnalyticsTags

internal class SearchResultsViewModelFetchCrossSellProductsEmptyResult(
    private val viewModel: SearchResultsViewModel,
    private val sponsoredAnalyticsTag: SearchResultSponsoredAnalyticsTags
) : () -> Unit {
    override fun invoke() {
        viewModel.crossSellProductResponseReceived.postValue(emptyList())
        sponsoredAnalyticsTag.isSearchCrossSellSuccess = false
    }
}
