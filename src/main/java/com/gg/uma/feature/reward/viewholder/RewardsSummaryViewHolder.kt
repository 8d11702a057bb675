/*
 * Shows the rewards summary by setting the RewardSummaryUiModel on the layout's binding; no click
 * listener or position is passed.
 */
package com.gg.uma.feature.reward.viewholder

import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.reward.uimodel.RewardSummaryUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderRewardSummaryBinding

class RewardsSummaryViewHolder(private val viewBinding: ViewholderRewardSummaryBinding) :
    BaseViewHolder<RewardSummaryUiModel>(viewBinding.root) {
    companion object {
        private const val TAG = "RewardsSummaryViewHolder"
    }

    /**
     * There is no executePendingBindings here, so the view updates on the binding's next pass, not
     * inside this call.
     */
    override fun onBindData(data: RewardSummaryUiModel) {
        viewBinding.data = data
    }

}
