package com.gg.uma.feature.dashboard.home.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.uimodel.RewardsUiData
import com.dornerel.mcommerce.android.databinding.ViewholderRewardsBinding

/**
 * The rewards row: the binding sets its text and background from the data and sends row clicks to
 * the listener.
 */
class RewardsViewHolder(
    private val binding: ViewholderRewardsBinding,
    private val listener: OnClick<BaseUiModel>,
) : BaseViewHolder<RewardsUiData>(binding.root) {

    override fun onBindData(data: RewardsUiData) {
        binding.apply {
            itemClickListener = this@RewardsViewHolder.listener
            rewardsUiData = data
            executePendingBindings()
        }
    }
}
