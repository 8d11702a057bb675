/*
 * Fetches deals-hub data for the query, passing the constant 30, the view model's stored next-page
 * token and null.
 */
package com.gg.uma.feature.search

suspend fun SearchResultsViewModel.searchDealsFromNewXapiBaseUiModel(query: String) = this.dealsUseCase.getDealsHubUiData(query,
    30, this.dealHubSearchNextPageToken, null)
