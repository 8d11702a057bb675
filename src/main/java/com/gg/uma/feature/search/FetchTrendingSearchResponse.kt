/*
 * Fetches trending search results through the view model's search use case and returns its
 * nullable Resource unchanged.
 */
package com.gg.uma.feature.search

import com.gg.uma.common.Resource
import com.gg.uma.feature.search.uimodel.TrendingSearchResponse

internal suspend fun fetchTrendingSearchResponse(viewModel: SearchEntryViewModel): Resource<TrendingSearchResponse>? {
    return viewModel.searchUseCase.fetchTrendingSearchResult()
}
