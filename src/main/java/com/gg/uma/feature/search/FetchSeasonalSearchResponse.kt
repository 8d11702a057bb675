/*
 * Fetches launch-pad data through the view model's search use case and returns its nullable
 * Resource unchanged.
 */
package com.gg.uma.feature.search

import com.gg.uma.common.Resource
import com.gg.uma.feature.search.uimodel.LaunchPadResponse

internal suspend fun fetchSeasonalSearchResponse(viewModel: SearchEntryViewModel): Resource<LaunchPadResponse>? {
    return viewModel.searchUseCase.fetchLaunchPadData()
}
