package com.gg.uma.feature.wallet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.feature.wallet.model.MyGroceryDealsUiModel
import com.gg.uma.feature.wallet.model.MyGroceryRewardsAndDealsUiModel
import com.gg.uma.feature.wallet.model.MyGroceryRewardsUiModel
import com.gg.uma.feature.wallet.viewholder.OnGotoDealsClickListener
import com.gg.uma.feature.wallet.viewholder.RewardsAndDealsViewHolder
import com.dornerel.mcommerce.android.databinding.ViewholderRewardsDealsCardBinding

/**
 * The wallet list shares view types across its adapters, so this one keeps a type of its own.
 */
private const val REWARDS_AND_DEALS_ITEM_VIEW_TYPE = 0

/**
 * Shows the one row holding the rewards and the clipped deals cards. The rewards and deals models
 * arrive separately; each is kept and both are bound to the row.
 */
class RewardsAndDealsAdapter(
    var clickListener: OnGotoDealsClickListener?
) : RecyclerView.Adapter<RewardsAndDealsViewHolder>() {

    private var rewardsModel: MyGroceryRewardsUiModel? = null
    private var dealsModel: MyGroceryDealsUiModel? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardsAndDealsViewHolder {
        val itemBinding = ViewholderRewardsDealsCardBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return RewardsAndDealsViewHolder(itemBinding, clickListener)
    }

    override fun onBindViewHolder(holder: RewardsAndDealsViewHolder, position: Int) {
        rewardsModel?.let { holder.onBindData(it) }
        dealsModel?.let { holder.onBindData(it) }
    }

    /**
     * Other models (such as the loading state) change no card.
     */
    fun updateData(data: MyGroceryRewardsAndDealsUiModel) {
        when (data) {
            is MyGroceryRewardsUiModel -> rewardsModel = data
            is MyGroceryDealsUiModel -> dealsModel = data
            else -> return
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = 1

    override fun getItemViewType(position: Int): Int = REWARDS_AND_DEALS_ITEM_VIEW_TYPE
}
