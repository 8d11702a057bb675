/*
 * Shows one header row of the search suggestion list. Each bind gives the row's layout binding
 * both the shared SearchEntryViewModel and the header model, so the layout's expressions can read
 * either one.
 */
package com.gg.uma.feature.search.viewholder

import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.search.SearchEntryViewModel
import com.gg.uma.feature.search.uimodel.SearchHeaderUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderSearchSuggestionHeaderBinding

class SearchSuggestionHeaderViewHolder(private val viewBinding: ViewholderSearchSuggestionHeaderBinding,
                                       private val viewModel: SearchEntryViewModel)
    : BaseViewHolder<SearchHeaderUiModel>(viewBinding.root) {

    companion object {
        private val TAG = "SearchSuggestionUiModel"
    }

    override fun onBindData(data: SearchHeaderUiModel) {
        viewBinding.viewmodel = viewModel
        viewBinding.data = data
        // Runs the bindings at once rather than on the next frame, so the row shows this model
        // before the list measures it.
        viewBinding.executePendingBindings()
    }
}
