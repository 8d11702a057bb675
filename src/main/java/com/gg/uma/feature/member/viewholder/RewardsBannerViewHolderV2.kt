package com.gg.uma.feature.member.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.member.uimodel.RewardsBannerUiModelV2
import com.dornerel.mcommerce.android.databinding.ViewholderRewardsBannerV2Binding

/**
 * The rewards banner row. The layout binds the model and sends its taps, with the row position,
 * to the shared listener.
 */
class RewardsBannerViewHolderV2(private val binding: ViewholderRewardsBannerV2Binding, private val onClick: OnClick<BaseUiModel>) :
    BaseViewHolder<RewardsBannerUiModelV2>(binding.root) {

    override fun onBindData(data: RewardsBannerUiModelV2) {
        binding.listener = onClick
        binding.model = data
        binding.position = absoluteAdapterPosition
        binding.executePendingBindings()
    }
}
