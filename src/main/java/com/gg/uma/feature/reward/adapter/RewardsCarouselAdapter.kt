/*
 * Turns a list of reward UI models into RecyclerView cards, using each model's uiType, a layout
 * resource id, as its view type. getItemViewType reports that id. onCreateViewHolder inflates that
 * layout and wraps it in the matching holder, and every holder shares one click callback.
 * onBindViewHolder passes the model at each position to its holder, and submitList replaces the
 * whole list and redraws every row.
 */
package com.gg.uma.feature.reward.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.deals.viewholder.SeeAllViewHolder
import com.gg.uma.feature.reward.viewholder.RewardsItemViewHolder
import com.gg.uma.feature.reward.viewholder.SeeAllRewardsItemViewHolder
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.SeeAllCardBinding
import com.dornerel.mcommerce.android.databinding.ViewholderRewardsItemBinding
import com.dornerel.mcommerce.android.databinding.ViewholderSeeAllRewardItemBinding

class RewardsCarouselAdapter(
    private var itemList: List<BaseUiModel> = emptyList(),
    private val onClick: OnClick<BaseUiModel>
) : RecyclerView.Adapter<BaseViewHolder<BaseUiModel>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseUiModel> {
        val layoutInflater = LayoutInflater.from(parent.context)

        // The viewType is also the layout to inflate, so each branch inflates the same id it
        // matched. For example, a model whose uiType is R.layout.see_all_card gets a
        // SeeAllCardBinding inside a SeeAllViewHolder. An unknown id throws
        // IllegalArgumentException, and a null binding throws IllegalAccessError.
        return when (viewType) {
            R.layout.viewholder_rewards_item -> {
                val binding: ViewholderRewardsItemBinding = DataBindingUtil.inflate(
                    layoutInflater, viewType,  parent, false
                ) ?: throw IllegalAccessError("DataBinding Error for $viewType")

                RewardsItemViewHolder(binding, onClick)
            }
            R.layout.viewholder_see_all_reward_item -> {
                val binding: ViewholderSeeAllRewardItemBinding = DataBindingUtil.inflate(
                    layoutInflater, viewType,  parent, false
                ) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                SeeAllRewardsItemViewHolder(binding, onClick)
            }

            R.layout.see_all_card -> {
                val binding: SeeAllCardBinding = DataBindingUtil.inflate(
                    layoutInflater, viewType,  parent, false
                )?: throw IllegalAccessError("DataBinding Error for $viewType")
                SeeAllViewHolder(binding, onClick)
            }

            else -> throw IllegalArgumentException("Invalid View type:$viewType")
        } as BaseViewHolder<BaseUiModel>
    }

    override fun onBindViewHolder(holder: BaseViewHolder<BaseUiModel>, position: Int) {
        // Positions outside the current list are left unbound rather than indexed.
        if (position in 0 until itemList.size) {
            holder.onBindData(itemList[position])
        }
    }

    override fun getItemViewType(position: Int): Int {
        return itemList[position].uiType
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    fun submitList(itemList: List<BaseUiModel>) {
        this.itemList = itemList
        // The whole set is invalidated because the new list replaces the old one without any diff.
        notifyDataSetChanged()
    }
}
