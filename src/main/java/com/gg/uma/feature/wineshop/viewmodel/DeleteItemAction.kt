/*
 * Invoking this passes a suggestion's search term, as a string, to the view model's landing use
 * case for deletion.
 */
package com.gg.uma.feature.wineshop.viewmodel

import com.gg.uma.feature.wineshop.uimodel.WineShopSearchSuggestionUiModel

internal class DeleteItemAction(
    private val viewModel: WineShopSearchViewModel,
    private val data: WineShopSearchSuggestionUiModel,
) {
    suspend operator fun invoke() {
        viewModel.wineShopLandingUseCase.deleteSearchTerm(data.searchTerm.toString())
    }
}
