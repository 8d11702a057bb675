/*
 * Supplies a carousel of FeatureItemUiModel entries, and each entry's uiType picks both the layout
 * to inflate and its holder. Plain feature items and items with a count get separate holders, and
 * both share one click handler. The list is read by position for view type, count and binding.
 * refreshList lets a caller rebind a single entry found by its title, and submitList replaces the
 * data source.
 */
package com.gg.uma.feature.dashboard.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.uimodel.FeatureItemUiModel
import com.gg.uma.feature.dashboard.home.viewholder.FeatureItemViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.FeatureItemWithCountViewHolder
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderFeatureItemBinding
import com.dornerel.mcommerce.android.databinding.ViewholderFeatureNavigationItemWithCountBinding

class FeatureCarouselAdapter(
    private var itemList: List<FeatureItemUiModel>,
    private val onClick: OnClick<BaseUiModel>
) : RecyclerView.Adapter<BaseViewHolder<FeatureItemUiModel>>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<FeatureItemUiModel> {
        val inflater = LayoutInflater.from(parent.context)

        // The when expression is the return value, and any layout id other than the two handled
        // here throws IllegalArgumentException.
        return when (viewType) {
            R.layout.viewholder_feature_item -> {
                // attachToParent is false because RecyclerView adds the view itself, and a null
                // binding throws instead of producing a holder.
                val binding = DataBindingUtil.inflate<ViewholderFeatureItemBinding>(inflater, viewType, parent, false)
                binding?.let {
                    FeatureItemViewHolder(it, onClick)
                } ?: throw IllegalAccessError("DataBinding Error for $viewType")
            }

            R.layout.viewholder_feature_navigation_item_with_count -> {
                val binding = DataBindingUtil.inflate<ViewholderFeatureNavigationItemWithCountBinding>(
                    inflater,
                    viewType,
                    parent,
                    false
                )
               return binding?.let {
                    FeatureItemWithCountViewHolder(it, onClick)
                } ?: throw IllegalAccessError("DataBinding Error for $viewType")
            }

            else -> throw IllegalArgumentException("Invalid View type:$viewType")
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<FeatureItemUiModel>, position: Int) {
        holder.onBindData(itemList[position])
    }

    override fun getItemViewType(position: Int): Int = itemList[position].uiType

    override fun getItemCount(): Int = itemList.size

    /**
     * Finds the first item whose featureTitle equals rewardsTitle and rebinds only that row, and
     * nothing is notified when no title matches. For example, with titles Deals and Rewards and a
     * rewardsTitle of Rewards, indexOf gives 1, so only position 1 is rebound.
     */
    fun refreshList(rewardsTitle: String) {
        val rewardsPosition = itemList.firstOrNull { it.featureTitle == rewardsTitle }
        rewardsPosition?.let {
            notifyItemChanged(itemList.indexOf(it))
        }
    }

    /**
     * Replaces the list reference without any notify call, so later refreshList lookups and
     * bindings use the new list.
     */
    fun submitList(itemList: List<FeatureItemUiModel>) {
        this.itemList = itemList
    }

}
