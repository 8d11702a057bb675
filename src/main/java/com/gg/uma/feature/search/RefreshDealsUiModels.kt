/*
 * Builds deal UI models for the given offer ids by delegating to the view model's
 * dealsUseCase.refreshDealsFromLocalDB.
 */
package com.gg.uma.feature.search

import com.gg.uma.feature.deals.uimodel.DealUiModel

suspend fun SearchResultsViewModel.refreshDealsUiModels(offerIds: List<String>): List<DealUiModel> =
    this.dealsUseCase.refreshDealsFromLocalDB(offerIds)
