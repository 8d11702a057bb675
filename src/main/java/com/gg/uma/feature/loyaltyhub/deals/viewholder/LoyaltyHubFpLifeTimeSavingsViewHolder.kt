package com.gg.uma.feature.loyaltyhub.deals.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.loyaltyhub.deals.model.LoyaltyHubForULifeTimeSavingsUiModel
import com.dornerel.mcommerce.android.databinding.LoyaltyhubFpLifetimeSavingsBinding

/**
 * This class is represents the viewholder fot the loyalty hub four you screen life time savings section
 * */

class LoyaltyHubFpLifeTimeSavingsViewHolder(
    private val viewBinding: LoyaltyhubFpLifetimeSavingsBinding,
    private val onClick: OnClick<BaseUiModel>
) :
    BaseViewHolder<LoyaltyHubForULifeTimeSavingsUiModel>(viewBinding.root) {
    /**
     * Override method to bind the UI model with view holder using custom binding adapter
     */
    override fun onBindData(data: LoyaltyHubForULifeTimeSavingsUiModel) {
        viewBinding.apply {
            model = data
            // Captured once per bind; stays as bound until rebinding, even if the item moves.
            position = bindingAdapterPosition
            // Flushes bindings now rather than on the next frame, so a recycled view shows this
            // item's data at once.
            executePendingBindings()
        }
    }
}
