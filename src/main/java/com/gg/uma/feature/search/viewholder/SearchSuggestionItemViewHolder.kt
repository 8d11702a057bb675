/*
 * Shows one search suggestion row and starts a search when it is tapped. The click handler reads
 * the model back from the binding, so a tap always uses the model from the latest bind.
 */
package com.gg.uma.feature.search.viewholder

import android.view.View
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.search.SearchEntryViewModel
import com.gg.uma.feature.search.uimodel.SearchSuggestionUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderSearchSuggestionItemBinding

class SearchSuggestionItemViewHolder(private val viewBinding: ViewholderSearchSuggestionItemBinding,
                                     private val viewModel: SearchEntryViewModel)
    : BaseViewHolder<SearchSuggestionUiModel>(viewBinding.root), View.OnClickListener {

    companion object {
        private val TAG = "SearchSuggestionUiModel"
    }

    override fun onBindData(data: SearchSuggestionUiModel) {
        viewBinding.viewmodel = viewModel
        viewBinding.data = data
        viewBinding.executePendingBindings()
        // The listener is set again on every bind; setting it again only replaces the earlier one,
        // so reused rows keep a single listener.
        viewBinding.root.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Stores a one-based position before the search call, e.g. the first row, at
        // layoutPosition 0, is stored as 1.
        viewModel.itemPosition = layoutPosition + 1
        viewModel.performSearch(viewBinding.data)
    }
}
