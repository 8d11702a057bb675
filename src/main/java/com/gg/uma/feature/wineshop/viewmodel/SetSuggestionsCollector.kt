/*
 * Applies a loaded list of search suggestions to the view model. On success it stores the list,
 * updates the last item and notifies the binding. Any other status is logged. Null data on success
 * changes nothing.
 */
package com.gg.uma.feature.wineshop.viewmodel

import com.gg.uma.base.BaseUiModel
import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.util.LogAdapter
import kotlinx.coroutines.flow.FlowCollector

internal class SetSuggestionsCollector(
    private val model: WineShopSearchViewModel,
) : FlowCollector<Resource<List<BaseUiModel>>> {
    override suspend fun emit(value: Resource<List<BaseUiModel>>) {
        if (value.status == Status.SUCCESS) {
            value.data?.let {
                model.let { vm ->
                    vm._searchSuggestionsList.value = it
                    vm.updateLastItem()
                    // Notification comes last so bound views read the fully updated list.
                    vm.notifyPropertyChanged(BR.searchSuggestionsList)
                }
            }
        } else LogAdapter.error(TAG, "Fetching Search data local fails")
    }
}
