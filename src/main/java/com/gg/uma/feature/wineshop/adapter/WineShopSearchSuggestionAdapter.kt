/*
 * Feeds a RecyclerView with suggestion UI models and picks a header or item view holder from each
 * model's uiType, which is used directly as a layout resource id. Both holder kinds get the same
 * search view model, so they can reach it when they bind. Each assignment to itemList runs
 * autoNotify, which compares the old and new lists by equality, and setData then also requests a
 * full refresh.
 */
package com.gg.uma.feature.wineshop.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.wineshop.viewholder.WineShopSearchSuggestionHeaderViewHolder
import com.gg.uma.feature.wineshop.viewholder.WineShopSearchSuggestionItemViewHolder
import com.gg.uma.feature.wineshop.viewmodel.WineShopSearchViewModel
import com.dornerel.coreui.customviews.carousel.utils.autoNotify
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderWineSearchSuggestionHeaderBinding
import com.dornerel.mcommerce.android.databinding.ViewholderWineSearchSuggestionItemBinding

import kotlin.properties.Delegates

class WineShopSearchSuggestionAdapter (val searchViewModel : WineShopSearchViewModel) : RecyclerView.Adapter<BaseViewHolder<BaseUiModel>>() {
    /**
     * The observable delegate runs on every assignment, including the one inside setData, and
     * diffs entries with ==.
     */
    var itemList : List<BaseUiModel> by Delegates.observable(emptyList ()) { _, oldList, newList ->
        autoNotify(oldList, newList) { o, n -> o == n }
    }

    /**
     * The casts are needed because each holder is typed to its own model while the adapter works
     * with BaseUiModel; a uiType other than the two layout ids throws.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseUiModel> = when(viewType) {
        R.layout.viewholder_wine_search_suggestion_header -> {
            // attachToRoot is false because the RecyclerView attaches the inflated row itself.
            val binding = DataBindingUtil.inflate<ViewholderWineSearchSuggestionHeaderBinding>(
                LayoutInflater.from(parent.context),viewType,parent,false)!!
            WineShopSearchSuggestionHeaderViewHolder(binding, searchViewModel) as BaseViewHolder<BaseUiModel>
        }
        R.layout.viewholder_wine_search_suggestion_item -> {
            val binding = DataBindingUtil.inflate<ViewholderWineSearchSuggestionItemBinding>(
                LayoutInflater.from(parent.context),viewType,parent,false)!!
            WineShopSearchSuggestionItemViewHolder(binding, searchViewModel) as BaseViewHolder<BaseUiModel>
        }
        else -> throw IllegalArgumentException("Invalid View type:$viewType")
    }

    /**
     * The returned value doubles as the layout id that onCreateViewHolder inflates.
     */
    override fun getItemViewType(position: Int): Int = itemList[position].uiType

    override fun getItemCount(): Int = itemList.size

    override fun onBindViewHolder(holder: BaseViewHolder<BaseUiModel>, position: Int) {
        holder.onBindData(itemList[position])
    }

    fun setData(data:List<BaseUiModel>){
        // This assignment already sends the delegate's diff notifications before the full refresh
        // below rebinds every row.
        itemList = data
        notifyDataSetChanged()
    }
}
