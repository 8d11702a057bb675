package com.gg.uma.feature.marketplace.viewmodel

import com.gg.uma.feature.marketplace.db.MarketplaceRecentSearchDBManager
import com.gg.uma.feature.marketplace.uimodel.SellerSearchSuggestionUiModel
import java.util.Locale

/**
 * Deletes the recent search term of [item] from the local DB when both its search term and seller id are present.
 */
internal fun SellerSearchViewModel.deleteSearchItemTerm(item: SellerSearchSuggestionUiModel) {
    if (item.searchTerm != null) {
        item.searchTerm?.let { searchTerm->
            item.sellerId?.let {
                val marketplaceRecentSearchDBManager = MarketplaceRecentSearchDBManager()
                // The term is lowercased with Locale.US so the result does not depend on the
                // device locale; a null sellerId deletes nothing.
                marketplaceRecentSearchDBManager.deleteSearchTerm(searchTerm.toString().lowercase(Locale.US), it)
            }
        }
    }
}
