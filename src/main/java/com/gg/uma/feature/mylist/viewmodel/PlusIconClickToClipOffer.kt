/*
 * Looks up the autocomplete item matching a plus-icon query, clips its offer synchronously through
 * the view model, and emits the resulting Resource to the given scope.
 */
package com.gg.uma.feature.mylist.viewmodel

import androidx.lifecycle.LiveDataScope
import com.gg.uma.common.Resource
import com.gg.uma.feature.mylist.model.AutoCompleteItem

internal suspend fun LiveDataScope<Resource<out List<String>>>.clipPlusIconOffer(
    query: String,
    model: MyListViewModel,
    scope: LiveDataScope<Resource<out List<String>>>
) {
    // An empty query emits nothing, so observers get no value for it.
    if (query.isNotEmpty()) {
        val matchingAutocompleteItem: AutoCompleteItem = model.getMatchingAutocompleteItem(query)
        val it: Resource<List<String>> = model.clipOfferForMyListSync(matchingAutocompleteItem, "0")
        scope.emit(it)
    }
}
