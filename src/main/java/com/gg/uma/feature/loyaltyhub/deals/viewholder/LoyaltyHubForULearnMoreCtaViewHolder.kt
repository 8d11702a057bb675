package com.gg.uma.feature.loyaltyhub.deals.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.member.uimodel.LearnMoreUiModel
import com.dornerel.mcommerce.android.databinding.LoyaltyhubFpLearnMoreBinding

/**
 * This class is represents the viewholder for the Loyaltyhub four you screen learn more CTA section
 * */

class LoyaltyHubForULearnMoreCtaViewHolder(
    private val viewBinding: LoyaltyhubFpLearnMoreBinding,
    private val onClick: OnClick<BaseUiModel>
) :
    BaseViewHolder<LearnMoreUiModel>(viewBinding.root) {
    /**
     * Override method to bind the UI model with view holder using custom binding adapter
     */
    override fun onBindData(data: LearnMoreUiModel) {
        viewBinding.apply {
            listener = onClick
            model = data
            // Position is captured at bind time, so it stays as bound until the next rebind even
            // if items move.
            position = bindingAdapterPosition
            // Applies bindings immediately so a recycled view doesn't briefly show the previous
            // item.
            executePendingBindings()
        }
    }
}
