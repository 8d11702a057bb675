/*
 * Feeds search suggestions to a RecyclerView as two kinds of rows, headers and items, each bound
 * to the shared SearchEntryViewModel. The row kind comes from each model's uiType, which doubles
 * as the layout resource that onCreateViewHolder inflates, so a model whose uiType is neither
 * suggestion layout makes creation throw. New lists arrive through setData: the assignment first
 * runs the observable's autoNotify callback, and then a full data-set refresh follows.
 */
package com.gg.uma.feature.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.search.SearchEntryViewModel
import com.gg.uma.feature.search.viewholder.SearchSuggestionHeaderViewHolder
import com.gg.uma.feature.search.viewholder.SearchSuggestionItemViewHolder
import com.dornerel.coreui.customviews.carousel.utils.autoNotify
import com.dornerel.mcommerce.android.R
import kotlin.properties.Delegates

class SearchSuggestionAdapter(
    val viewModel: SearchEntryViewModel
) : RecyclerView.Adapter<BaseViewHolder<BaseUiModel>>() {

    /**
     * Every assignment, including the one in setData, passes the old and new lists to autoNotify,
     * with plain equality as its item comparison.
     */
    var itemList by Delegates.observable(
        initialValue = emptyList<BaseUiModel>(),
        onChange = { _, old, new ->
            autoNotify(old, new) { o, n ->
                o == n
            }
        }
    )

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseUiModel> {
        val inflater = LayoutInflater.from(parent.context)
        // viewType is the layout id returned by getItemViewType, so it goes straight to inflate;
        // each branch's holder is then cast to the common holder type, which is why the unchecked
        // warning is suppressed.
        return when (viewType) {
            R.layout.viewholder_search_suggestion_header -> {
                SearchSuggestionHeaderViewHolder(
                    viewBinding = DataBindingUtil.inflate(
                        inflater,
                        viewType,
                        parent,
                        false
                    ),
                    viewModel = viewModel
                )
            }

            R.layout.viewholder_search_suggestion_item -> {
                SearchSuggestionItemViewHolder(
                    viewBinding = DataBindingUtil.inflate(
                        inflater,
                        viewType,
                        parent,
                        false
                    ),
                    viewModel = viewModel
                )
            }

            else -> throw IllegalArgumentException("Invalid View type:$viewType")
        } as BaseViewHolder<BaseUiModel>
    }

    override fun getItemViewType(position: Int) = itemList[position].uiType

    override fun getItemCount() = itemList.size

    override fun onBindViewHolder(holder: BaseViewHolder<BaseUiModel>, position: Int) {
        holder.onBindData(itemList[position])
    }

    fun setData(data: List<BaseUiModel>) {
        itemList = data
        notifyDataSetChanged()
    }
}
