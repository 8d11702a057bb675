/*
 * Fetches local deal results for the view model's current searchQuery through dealsUseCase, and
 * the result may be null.
 */
package com.gg.uma.feature.search

import com.gg.uma.base.BaseUiModel

suspend fun SearchResultsViewModel.searchLocalDealsBaseUiModel(): BaseUiModel? = this.dealsUseCase.getLocalDealsSearchResults(this.searchQuery)
