/*
 * Binds one card that holds a rewards tile and a deals tile. Whichever model subtype arrives fills
 * its own binding variable. The rewards count is stored on the rewards tile's tag. Both tiles
 * forward their clicks to one optional listener, which receives the clicked view.
 */
package com.gg.uma.feature.wallet.viewholder

import androidx.core.content.ContextCompat
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.wallet.model.MyGroceryDealsUiModel
import com.gg.uma.feature.wallet.model.MyGroceryRewardsAndDealsUiModel
import com.gg.uma.feature.wallet.model.MyGroceryRewardsUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderRewardsDealsCardBinding
import com.dornerel.mcommerce.android.util.Settings

class RewardsAndDealsViewHolder(
    private val binding: ViewholderRewardsDealsCardBinding,
    private val clickListener: OnGotoDealsClickListener?
) : BaseViewHolder<MyGroceryRewardsAndDealsUiModel>(binding.root) {

    override fun onBindData(data: MyGroceryRewardsAndDealsUiModel) {
        // Only one model is set per bind, so a card showing both tiles must be bound once with
        // each subtype.
        if (data is MyGroceryRewardsUiModel) {
            binding.rewardsModel = data
            // The rewards tile carries the redeemed count, which its click listener reads.
            binding.clRewards.tag = data.rewardsCount
        } else if (data is MyGroceryDealsUiModel) {
            binding.dealsModel = data
        }

        // The coin drawable is looked up on every bind and placed at the start edge, which is the
        // right side in right-to-left layouts.
        val iconCoin = ContextCompat.getDrawable(Settings.GetSingltone().getAppContext(), R.drawable.rewards_simplified_points_coin)
        binding.rewardsCountTv.setCompoundDrawablesRelativeWithIntrinsicBounds(iconCoin, null, null, null)

        // A null listener turns both taps into no-ops. The listener gets the clicked view, so it
        // can tell the tiles apart and read the rewards tag.
        binding.clRewards.setOnClickListener { clickListener?.onClick(it) }
        binding.clDeals.setOnClickListener { clickListener?.onClick(it) }
        binding.executePendingBindings()
    }
}
