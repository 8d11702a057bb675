package com.gg.uma.feature.marketplace.viewmodel

import com.gg.uma.base.BaseUiModel
import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.dornerel.mcommerce.android.util.LogAdapter
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects search suggestions: on SUCCESS publishes them and updates the last item;
 * otherwise logs a fixed error message.
 */
internal class SellerSearchSuggestionsCollector(private val viewModel: SellerSearchViewModel) : FlowCollector<Resource<List<BaseUiModel>>> {

    override suspend fun emit(value: Resource<List<BaseUiModel>>) {
        if (value.status == Status.SUCCESS) {
            // A SUCCESS with null data changes nothing and logs nothing.
            value.data?.let { suggestions ->
                viewModel._searchSuggestionsList.value = suggestions
                // Called only after the new suggestions are published.
                viewModel.updateLastItem()
                // Data-binding property id
                viewModel.notifyPropertyChanged(1396)
            }
        } else {
            // Every status other than SUCCESS is logged here as an error.
            LogAdapter.error(TAG, "Fetching Search data local fails")
        }
    }
}
