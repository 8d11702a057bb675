/*
 * Shows the header rows of a deals list, an item-count row and a feature-navigation row, chosen by
 * each item's uiType, which is also the layout id to inflate. submitList replaces the contents and
 * redraws every row. refreshList replaces them and dispatches a DiffUtil result from
 * ClipDealsDiffCallback, so only changed rows update. An unknown view type or a null binding
 * throws.
 */
package com.gg.uma.feature.deals.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.FeatureNavigationViewHolder
import com.gg.uma.feature.wallet.ui.DealItemCountViewHolder
import com.gg.uma.util.ClipDealsDiffCallback
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderFeatureNavigationBinding
import com.dornerel.mcommerce.android.databinding.ViewholderItemCountBinding

class DealsHeaderAdapter(
    private val onClick: OnClick<BaseUiModel>):
    RecyclerView.Adapter<BaseViewHolder<BaseUiModel>>() {

    /**
     * Backing list for the count, type and bind calls; it is public, so changes made from outside
     * need their own notify call.
     */
    var itemList = mutableListOf<BaseUiModel>()
    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<BaseUiModel> {
        val layoutInflater = LayoutInflater.from(parent.context)
        // A null binding throws IllegalAccessError and any other view type throws
        // IllegalArgumentException, so every uiType put in itemList must be one of these two
        // layouts.
        return when (viewType) {
            R.layout.viewholder_item_count -> {
                DealItemCountViewHolder(
                    DataBindingUtil.inflate<ViewholderItemCountBinding>(
                        layoutInflater,
                        viewType,
                        parent,
                        false
                    ) ?: throw IllegalAccessError("DataBinding Error for $viewType"), onClick
                )
            }

            R.layout.viewholder_feature_navigation -> {
                FeatureNavigationViewHolder(
                    DataBindingUtil.inflate<ViewholderFeatureNavigationBinding>(
                        layoutInflater,
                        viewType,
                        parent,
                        false
                    ) ?: throw IllegalAccessError("DataBinding Error for $viewType"), onClick
                )
            }

            else -> throw IllegalArgumentException("Invalid View type:$viewType")
        } as BaseViewHolder<BaseUiModel>
    }

    override fun getItemCount() = itemList.size

    override fun onBindViewHolder(holder: BaseViewHolder<BaseUiModel>, position: Int) {
        holder.onBindData(itemList[position])
    }

    override fun getItemViewType(position: Int): Int {
        return itemList[position].uiType
    }

    fun submitList(list: List<BaseUiModel>) {
        // Clears before adding, so unlike DealsCarouselAdapter.submitList this replaces the
        // contents rather than appending.
        itemList.clear()
        itemList.addAll(list)
        notifyDataSetChanged()
    }

    fun refreshList(list: List<BaseUiModel>){
        // Computed before the clear because the callback is given this same itemList object and
        // would otherwise compare an empty list.
        val diff = DiffUtil.calculateDiff(
            ClipDealsDiffCallback(
                itemList,
                list
            )
        )
        itemList.clear()
        itemList.addAll(list)
        diff.dispatchUpdatesTo(this)
    }
}
