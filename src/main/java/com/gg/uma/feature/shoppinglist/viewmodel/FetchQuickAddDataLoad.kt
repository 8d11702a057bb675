/*
 * Loads quick-add data. Suggestions are fetched only when asked for and either the custom list
 * flag is off, or it is on, isFromProduct is true and the list id is the primary list's. The quick
 * list is always fetched afterwards.
 */
package com.gg.uma.feature.shoppinglist.viewmodel

import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils

private suspend fun ShoppingListViewModel.fetchQuickAddDataLoad(isListSuggestionAPICall: Boolean) {
    if (isListSuggestionAPICall && (!MyListFeatureFlagUtils.isCustomListV1Enabled() || (MyListFeatureFlagUtils.isCustomListV1Enabled() &&
                (isFromProduct && shoppingListDataModel?.listId == ShoppingListUtils.getPrimaryShoppingListId())))
    ) {
        fetchListSuggestionsDataNewApi()
    }
    fetchQuickListDataFromNewApi()
}
