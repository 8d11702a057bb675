/*
 * Binds a rewards row holding a nested list of offers. The nested adapter is created once and then
 * reused on later binds.
 */
package com.gg.uma.feature.member.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.member.adapter.RewardsAdapter
import com.gg.uma.feature.member.uimodel.RewardsStarbucksUiModel
import com.dornerel.mcommerce.android.databinding.LayoutRewardsStarbucksOffersBinding

class RewardsStarbucksViewHolder(private val binding: LayoutRewardsStarbucksOffersBinding, private val onClick: OnClick<BaseUiModel>) :
    BaseViewHolder<RewardsStarbucksUiModel>(binding.root) {
    companion object {
        private val TAG = RewardsStarbucksViewHolder::class.java
    }

    override fun onBindData(data: RewardsStarbucksUiModel) {
        binding.listener = onClick
        binding.model = data
        // A recycled holder keeps its adapter, so later binds only submit the new list. This
        // avoids rebuilding the adapter and lets it diff against the earlier items.
        val adapter = binding.rvRewardsStarbucksOffers.adapter as? RewardsAdapter
        if (adapter != null) {
            adapter.submitList(data.starbucksList)
        } else {
            // First bind: the adapter receives the starting list and the shared click listener.
            binding.rvRewardsStarbucksOffers.adapter = RewardsAdapter(data.starbucksList, onClick)
        }

        binding.executePendingBindings()
    }
}
