/*
 * Binds the campaign banner for a single plan. The layout gets the click listener in its onClick
 * variable and the banner model, and no adapter position is set.
 */
package com.gg.uma.feature.fp.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.fp.uimodel.FPOnePlanCampaignBannerUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderFpOneplanCampaignBannerBinding

class FPOnePlanCampaignBannerViewHolder(private val viewBinding: ViewholderFpOneplanCampaignBannerBinding,
                                        private val onClick: OnClick<BaseUiModel>) : BaseViewHolder<FPOnePlanCampaignBannerUiModel>(viewBinding.root) {
    override fun onBindData(data: FPOnePlanCampaignBannerUiModel) {
        viewBinding.onClick = onClick
        viewBinding.model = data
        // Runs pending binding expressions immediately, so the banner shows the new model's values
        // on the current frame and not a recycled row's.
        viewBinding.executePendingBindings()
    }
}
