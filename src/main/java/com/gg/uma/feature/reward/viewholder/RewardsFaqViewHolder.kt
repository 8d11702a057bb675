/*
 * Binds one FAQ row by handing the click listener, the RewardsFaqUiModel and the holder's adapter
 * position to the generated data binding.
 */
package com.gg.uma.feature.reward.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.reward.uimodel.RewardsFaqUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderRewardsFaqBinding

class RewardsFaqViewHolder(private val viewBinding: ViewholderRewardsFaqBinding,
                           private val onClick: OnClick<BaseUiModel>) :
    BaseViewHolder<RewardsFaqUiModel>(viewBinding.root) {
    companion object {
        private const val TAG = "RewardsFaqViewHolder"
    }


    override fun onBindData(data: RewardsFaqUiModel) {
        viewBinding.listener = onClick
        viewBinding.data = data
        // The position is read at bind time, so it keeps that value until the row is bound again,
        // even if items move.
        viewBinding.position = absoluteAdapterPosition
    }
}
