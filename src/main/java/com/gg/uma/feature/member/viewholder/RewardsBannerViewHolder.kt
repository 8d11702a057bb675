package com.gg.uma.feature.member.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.member.uimodel.RewardsBannerUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderRewardsBannerBinding

/**
 * The rewards banner row. The layout binds the model and sends its taps, with the row position,
 * to the shared listener.
 */
class RewardsBannerViewHolder(private val binding: ViewholderRewardsBannerBinding, private val onClick: OnClick<BaseUiModel>) :
    BaseViewHolder<RewardsBannerUiModel>(binding.root) {

    override fun onBindData(data: RewardsBannerUiModel) {
        binding.listener = onClick
        binding.model = data
        binding.position = absoluteAdapterPosition
        binding.executePendingBindings()
    }
}
