package com.gg.uma.feature.marketplace.viewmodel

import com.gg.uma.common.Resource
import com.gg.uma.feature.marketplace.SellerDataHelper
import com.gg.uma.feature.search.uimodel.ProgramSearchResponse

/**
 * Requests the program search via [SellerUseCase], either for the seller list flow or scoped to a single seller.
 */
internal suspend fun SellerSearchViewModel.fetchSearchResultV2(): Resource<ProgramSearchResponse?> {
    return if (isFromSellerList) {
        // The seller list flow sends no sellerId.
        sellerUseCase.fetchProgramSearchResponse(
            searchTerm = searchQuery,
            queryParams = params,
            isFromCrossSellerSearch = true,
        )
    } else {
        // An AEM zone click uses this view model's sellerId; otherwise the globally selected
        // seller, or an empty id when none is set.
        sellerUseCase.fetchProgramSearchResponse(
            searchTerm = searchQuery,
            queryParams = params,
            sellerId = if (isAEMZoneClick) sellerId else (SellerDataHelper.selectedSellerId ?: ""),
        )
    }
}
